/*
 * Completes the favorites binding. One mapBindings pass fills four slots; the base class gets the
 * list, the title bar and the empty-state text, and the title bar is registered as a child. With
 * no variables, the flags only track pending work. Invalidation, pending checks and execution each
 * pass on to the title bar binding.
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

import com.obdeno.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** activity_my_favorite: the navi include in slot 1, the text and the list by id. */
public class ActivityMyFavoriteBindingImpl extends ActivityMyFavoriteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 the root, slot 1 the navi include declared on the root, slot 2 tv_nodata, slot 3
        // listview.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nodata, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag: 1 myTitlebar, 2 full rebind
    private long mDirtyFlags = -1;

    public ActivityMyFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: the list is slot 3, the title bar slot 1,
        // the text slot 2.
        super(bindingComponent, root, 1, (PullToRefreshListView) bindings[3], (NaviBinding) bindings[1], (TextView) bindings[2]);
        // Must run after super, because myTitlebar is only set there and the base constructor does
        // not register it.
        setContainedBinding(this.myTitlebar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into 2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the title bar too, so both levels rebind on the next pass.
        myTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this level clean, pending work is whatever the title bar reports.
        return myTitlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sets bit 1 for local field 0 with field id 0; other pairs are not handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags and binds the title bar; this level has no values of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(myTitlebar);
    }
}
