/*
 * Binds the alert ticket dialog layout, which has no variables, includes or observed fields and
 * only exposes a ticket list by id. Its flag bookkeeping just tracks whether a pass is pending;
 * executeBindings writes nothing and only clears the flag.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdeno.R;

/**
 * Binding for the alert_ticket_dialog layout: the list of chosen tickets. Nothing is bound by
 * expression.
 */
public class AlertTicketDialogBinding extends ViewDataBinding {
    /**
     * The layout has no include, so mapBindings receives null for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ticket list is found by id and takes slot 1, after the root.
        sViewsWithIds.put(R.id.listTicket, 1);
    }

    @NonNull
    public final ListView listTicket;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1;

    public AlertTicketDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only bound view, so it alone has its layout tag cleared.
        this.mboundView0.setTag(null);
        this.listTicket = (ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only between an invalidateAll and the next pass, since nothing else
            // sets the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound by expression, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AlertTicketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component, typed as this class.
        return DataBindingUtil.<AlertTicketDialogBinding>inflate(inflater, R.layout.alert_ticket_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertTicketDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertTicketDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its tag in
        // the message.
        if ("layout/alert_ticket_dialog_0".equals(view.getTag())) {
            return new AlertTicketDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
