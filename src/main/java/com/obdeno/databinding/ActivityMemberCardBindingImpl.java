/*
 * Fills the member-card binding from an inflated view tree and keeps it in step with the included
 * navi title bar. This level has no bound expressions: executeBindings only clears its flags and
 * runs the child's bindings. invalidateAll and hasPendingBindings also pass on to the child.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.obdeno.R;

/** activity_member_card: no variables; bit 1 navi changed, bit 2 full rebind. */
public class ActivityMemberCardBindingImpl extends ActivityMemberCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * sets the flags to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Four slots: 0 the root, 1 the navi include declared on the root at index 0, 2 and 3 the
        // group and the pager by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_card_group, 2);
        sViewsWithIds.put(R.id.card_view_pager, 3);
    }

    public ActivityMemberCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMemberCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field slot to the base, the slot onFieldChange handles as id 0; the
        // casts follow slot order 1, 2, 3.
        super(bindingComponent, root, 1, (NaviBinding) bindings[1], (RadioGroup) bindings[2], (ViewPager) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the child as well, so the next pass rebinds the title bar and not only this
        // level.
        memberTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this level's flags first; if they are clear, the child binding gives the
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return memberTitlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 with field id 0 sets bit 1 and reports the change as handled; any other
        // pair is ignored.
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
            // Nothing here reads the flags, so they are cleared before the child's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(memberTitlebar);
    }
}
