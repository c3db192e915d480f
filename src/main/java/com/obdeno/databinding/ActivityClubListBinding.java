/*
 * Binds the club list layout, which has an included navigation title, an expandable tab view and a
 * pull-to-refresh list, and defines no variables. mDirtyFlags uses bit 1 for a title change and
 * bit 2 for a full refresh. executeBindings clears the flags and forwards to the title binding.
 * Instances are built through the static inflate or bind methods, which check the root tag.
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
import com.obdeno.widget.ExpandTabView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ActivityClubListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    public final NaviBinding clubListTitle;
    @NonNull
    public final ExpandTabView expandtabView;
    @NonNull
    public final PullToRefreshListView lvClub;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityClubListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: root at 0, the included navigation at 1, and the two id-mapped views at 2
        // and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clubListTitle = (NaviBinding) bindings[1];
        setContainedBinding(this.clubListTitle);
        this.expandtabView = (ExpandTabView) bindings[2];
        this.lvClub = (PullToRefreshListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full refresh sets bit 2 and also invalidates the included title.
            this.mDirtyFlags = 2;
        }
        this.clubListTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (this.clubListTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id and value are accepted and ignored; this
        // returns true, unlike the club screen's setVariable, which returns false for unknown ids.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClubListTitle((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeClubListTitle(NaviBinding ClubListTitle, int fieldId) {
        // Only fieldId 0 from the included title sets bit 1; other ids report no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The flag bits are not inspected; every pass only clears them and rebinds the title.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.clubListTitle);
    }

    @NonNull
    public static ActivityClubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClubListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_club_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_club_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClubListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClubListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the layout's tag throws RuntimeException rather than being bound.
        if ("layout/activity_club_list_0".equals(view.getTag())) {
            return new ActivityClubListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 includes the navi layout, bound at index 1.
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandtab_view, 2);
        sViewsWithIds.put(R.id.lv_club, 3);
    }
}
