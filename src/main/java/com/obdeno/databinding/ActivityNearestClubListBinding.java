/*
 * Binds the nearest-club list layout, holding the root LinearLayout, the pull-to-refresh list
 * found by id, and an included navi title binding. Construction maps the inflated view tree into a
 * slot array using the static include and id tables, then marks everything dirty so the first pass
 * runs. Invalidation, pending-binding checks and rebinding are all forwarded to the title binding
 * as well. The static inflate and bind helpers end in the constructor, either directly or through
 * DataBindingUtil, once the root view's tag matches this layout. The layout declares no variables
 * of its own.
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

import com.obdeno.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ActivityNearestClubListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullToRefreshListView lvNearestClub;
    @Nullable
    public final NaviBinding nearTitle;
    private long mDirtyFlags;

    static {
        // Three slots: 0 is the root, 1 the included navi title and 2 the list view. The include
        // is declared on the root at index 0 and uses R.layout.navi.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        // The list has no bound values, so it is located by its id and stored in slot 2.
        sViewsWithIds.put(R.id.lv_nearest_club, 2);
    }

    public ActivityNearestClubListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the title binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Starts with every bit set, but invalidateAll below replaces this with the full-rebind
        // bit 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvNearestClub = (PullToRefreshListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nearTitle = (NaviBinding) bindings[1];
        // Registering the title as a child lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.nearTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; bit 1 is set only by a title change in
            // onChangeNearTitle.
            this.mDirtyFlags = 2;
        }
        // The title is invalidated too, because hasPendingBindings and executeBindings both
        // delegate to it.
        this.nearTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in either this binding's flags or the title's, so both are checked.
        if (this.nearTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNearTitle((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNearTitle(NaviBinding NearTitle, int fieldId) {
        // Only field id 0 sets bit 1; any other property id of the title is ignored and reports no
        // change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock, so a change that arrives after this
            // point requests another pass. This layout has no expressions of its own, so the only
            // work is rebinding the title.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.nearTitle);
    }

    @NonNull
    public static ActivityNearestClubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNearestClubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNearestClubListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_nearest_club_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNearestClubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNearestClubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_nearest_club_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNearestClubListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNearestClubListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view, including one
        // with a null tag, throws RuntimeException.
        if ("layout/activity_nearest_club_list_0".equals(view.getTag())) {
            return new ActivityNearestClubListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
