/*
 * Gives typed access to the card tab's list, its envelope checkbox and that checkbox's row, and
 * binds no data. After construction one rebind is pending, and executeBindings only clears the
 * flag.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdeno.R;

/** Binds view_tab_one, the member card tab of the pay screen. No variables. */
public class ViewTabOneBinding extends ViewDataBinding {
    /**
     * Maps the three ids to slots 1 to 3; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView listcards;
    @NonNull
    public final CheckBox vipEnvelope;
    @NonNull
    public final LinearLayout vipEnvelopeLl;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_envelope_ll, 1);
        sViewsWithIds.put(R.id.vip_envelope, 2);
        sViewsWithIds.put(R.id.listcards, 3);
    }

    public ViewTabOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots with no includes. Only the root carries a binding tag, which is cleared
        // below, so the three views found by id keep theirs.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vipEnvelopeLl = (LinearLayout) bindings[1];
        this.vipEnvelope = (CheckBox) bindings[2];
        this.listcards = (ListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables, so a full rebind is the only state
            // to track.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewTabOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws, naming the tag it found.
        if ("layout/view_tab_one_0".equals(view.getTag())) {
            return new ViewTabOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
