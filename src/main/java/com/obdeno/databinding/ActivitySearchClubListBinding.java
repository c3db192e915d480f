/*
 * Binds the club search result screen, which exposes a pull-to-refresh list by id and hosts an
 * included navi binding but binds no expressions of its own. Its only work is forwarding
 * invalidation, pending checks and execution to the navi child. When that child changes,
 * onFieldChange sets bit 1, and the resulting pass re-executes the child.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** Binding for activity_search_club_list: the included navi title and the result list. */
public class ActivitySearchClubListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Navi is included under the root, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        // The result list is found by id only and takes slot 2.
        sViewsWithIds.put(R.id.lv_search_list, 2);
    }

    @NonNull
    public final PullToRefreshListView lvSearchList;
    @Nullable
    public final NaviBinding searchResultTitle;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag: 1 searchResultTitle, 2 full rebind
    private long mDirtyFlags = -1;

    public ActivitySearchClubListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the navi include, seen as local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvSearchList = (PullToRefreshListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view bound by this layout, so it alone has its layout tag cleared.
        this.mboundView0.setTag(null);
        this.searchResultTitle = (NaviBinding) bindings[1];
        setContainedBinding(this.searchResultTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, though executeBindings never reads the flags.
            mDirtyFlags = 2;
        }
        searchResultTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navi child counts as pending here even when this binding's flags are
        // clear.
        return searchResultTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to the navi binding as a whole sets bit 1 and returns true, so a rebind is
        // requested.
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
        // The flags are dropped without being read; the only work in a pass is the child below.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchResultTitle);
    }

    @NonNull
    public static ActivitySearchClubListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchClubListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its tag in
        // the message.
        if ("layout/activity_search_club_list_0".equals(view.getTag())) {
            return new ActivitySearchClubListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
