/*
 * Completes the reservation-list binding. One mapBindings pass fills four slots, the base class
 * receives the list, title bar and empty text, and the title bar is made a child. The binding has
 * no variables; its flags record only whether a pass is pending. Each of invalidation, pending
 * checks and execution is also carried out on the title bar binding.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.R;

/** activity_my_reserve. Bit 1 = navi include changed, bit 2 = full rebind. */
public class ActivityMyReserveBindingImpl extends ActivityMyReserveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 the root, slot 1 the navi include on the root, slot 2 tv_nodata, slot 3 listview.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nodata, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets all bits, so the binding reads as pending until invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base signature, not slot order: the list is slot 3, the title bar
        // slot 1, the text slot 2.
        super(bindingComponent, root, 1, (PullToRefreshListView) bindings[3], (NaviBinding) bindings[1], (TextView) bindings[2]);
        // Runs after super, since orderTitleBar is set there and the base constructor does not
        // register it.
        setContainedBinding(this.orderTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the title bar too, so the next pass rebinds both levels.
        orderTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once this level is clean, pending work is what the title bar reports.
        return orderTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 with field id 0 sets bit 1 and returns true; other pairs return false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, then the title bar's bindings run.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(orderTitleBar);
    }
}
