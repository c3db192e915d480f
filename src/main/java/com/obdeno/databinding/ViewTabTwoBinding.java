/*
 * Gives typed access to the online payment tab's checkboxes and texts without binding any data.
 * The constructor maps nine slots, keeps eight views found by id, and marks one pending rebind,
 * which executeBindings only clears.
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
import android.widget.TextView;

import com.obdeno.R;

/** Binds view_tab_two, the online payment tab of the pay screen. No variables. */
public class ViewTabTwoBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox selectwallet;
    @NonNull
    public final LinearLayout selectEnvelopeLl;
    @NonNull
    public final CheckBox selectEnvelope;
    @NonNull
    public final CheckBox alipay;
    @NonNull
    public final CheckBox upacp;
    @NonNull
    public final CheckBox wx;
    @NonNull
    public final TextView onlineInfo;
    @NonNull
    public final TextView payOnline;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Eight ids map to slots 1 to 8 in the same order the fields are assigned below; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectwallet, 1);
        sViewsWithIds.put(R.id.select_envelope_ll, 2);
        sViewsWithIds.put(R.id.select_envelope, 3);
        sViewsWithIds.put(R.id.alipay, 4);
        sViewsWithIds.put(R.id.upacp, 5);
        sViewsWithIds.put(R.id.wx, 6);
        sViewsWithIds.put(R.id.online_info, 7);
        sViewsWithIds.put(R.id.payOnline, 8);
    }

    public ViewTabTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root plus the eight ids; the count has to reach slot 8 for the last
        // cast below to find its view.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.selectwallet = (CheckBox) bindings[1];
        this.selectEnvelopeLl = (LinearLayout) bindings[2];
        this.selectEnvelope = (CheckBox) bindings[3];
        this.alipay = (CheckBox) bindings[4];
        this.upacp = (CheckBox) bindings[5];
        this.wx = (CheckBox) bindings[6];
        this.onlineInfo = (TextView) bindings[7];
        this.payOnline = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the full rebind, since there is nothing finer to track.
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
        // There are no variables, so every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so the pass only clears the flag, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewTabTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag found.
        if ("layout/view_tab_two_0".equals(view.getTag())) {
            return new ViewTabTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
