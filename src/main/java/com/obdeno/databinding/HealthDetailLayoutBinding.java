/*
 * Holds typed references to the views of health_detail_layout and to the included navi layout,
 * exposed as public fields for callers to wire up. The class binds no variables of its own. Its
 * dirty bookkeeping mainly forwards invalidation and pending checks to the included NaviBinding
 * held in titleBar, and executeBindings just runs that child's bindings. The factories follow the
 * same pattern as the other layout bindings: inflate creates the views, while bind checks the
 * root's tag before wrapping it.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.widget.CustomViewPager;

public class HealthDetailLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes table has 7 slots to match the 7-entry bindings array. setIncludes records
        // that the view in slot 0 contains a "navi" include whose binding goes in slot 1 and is
        // inflated from R.layout.navi.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        // These ids let mapBindings place views that are found only by id into slots 2 to 6 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_content, 2);
        sViewsWithIds.put(R.id.title_linear, 3);
        sViewsWithIds.put(R.id.model_group, 4);
        sViewsWithIds.put(R.id.image_info, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    @NonNull
    public final TextView imageInfo;
    @NonNull
    public final RadioGroup modelGroup;
    @Nullable
    public final NaviBinding titleBar;
    @NonNull
    public final HorizontalScrollView titleContent;
    @NonNull
    public final LinearLayout titleLinear;
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is set when titleBar reports a change of all properties, and bit 0x2 is set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HealthDetailLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 1 reserves slot 0 for observing titleBar, which is why
        // onFieldChange handles localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageInfo = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modelGroup = (RadioGroup) bindings[4];
        this.titleBar = (NaviBinding) bindings[1];
        // This registers the included navi binding as a child of this one, so it is tied into this
        // binding's updates.
        setContainedBinding(this.titleBar);
        this.titleContent = (HorizontalScrollView) bindings[2];
        this.titleLinear = (LinearLayout) bindings[3];
        this.viewPager = (CustomViewPager) bindings[6];
        setRootTag(root);
        // request to binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also reaches the navi views.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout counts as pending when either its own flags are set or the included navi
        // binding still has work to do.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so this returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar((NaviBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(NaviBinding TitleBar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is recorded, and returning true tells the base class that the change
                // matters to this binding.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are still cleared here, so hasPendingBindings stops reporting this
            // binding's own bits after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the navi binding's pending work as part of this pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static HealthDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HealthDetailLayoutBinding) DataBindingUtil.<HealthDetailLayoutBinding>inflate(inflater, R.layout.health_detail_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HealthDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then sent through bind, so it must carry this
        // layout's root tag.
        return bind(inflater.inflate(R.layout.health_detail_layout, null, false), bindingComponent);
    }

    @NonNull
    public static HealthDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag string is rejected with a
        // RuntimeException showing the tag it actually had.
        if (!"layout/health_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthDetailLayoutBinding(bindingComponent, view);
    }
}
