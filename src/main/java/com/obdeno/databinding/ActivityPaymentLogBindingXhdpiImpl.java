/*
 * Payment-log binding without variables. It maps the root view, the included navi layout and the
 * list, and hands the last two to the base class. Dirty bits from invalidateAll (2) or a navi
 * change (1) only signal pending work; executeBindings zeroes them and then runs the navi binding.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ActivityPaymentLogBindingXhdpiImpl extends ActivityPaymentLogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The three slots are the root (0), the navi include (1) and the list by id (2); the casts
        // in the private constructor depend on this order.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paylistview, 2);
    }

    public ActivityPaymentLogBindingXhdpiImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside this call so its result can reach super() through the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentLogBindingXhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NaviBinding) bindings[1], (PullToRefreshListView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // A full invalidation stores 2 here and also invalidates the included navi binding.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.logTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.logTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted with true, since this layout binds no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the contained navi binding; changes from any other field are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLogTitle((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLogTitle(NaviBinding logTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // The flags are cleared under the lock, then the navi binding is executed regardless of
        // which bits were set.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.logTitle);
    }
}
