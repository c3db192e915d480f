/*
 * Shows or hides the whole discount block from one boolean. setShow records the value, sets a
 * dirty bit and schedules a rebind. executeBindings then applies the value as the root's
 * visibility. The ListView is only located and exposed as a field; nothing here puts data into it.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdeno.R;

/** Binds gym_detail_head, the club's discount tags: shown only while show is true. */
public class GymDetailHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by its id rather than a tag and stored at index 1, so its tag is left
        // untouched below.
        sViewsWithIds.put(R.id.clubdetail_discount, 1);
    }

    @NonNull
    public final ListView clubdetailDiscount;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Defaults to false, so until setShow(true) is called the first bind hides the root.
     */
    private boolean mShow;
    // dirty flag: 1 show, 2 full rebind
    private long mDirtyFlags = -1;

    public GymDetailHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clubdetailDiscount = (ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (19 == variableId) {
            setShow((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setShow(boolean show) {
        this.mShow = show;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean getShow() {
        return mShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: construction leaves the flags at 2, so the first bind runs with mShow false
        // and sets GONE. A later setShow(true) adds bit 1, and the next bind sets VISIBLE.
        if ((dirtyFlags & 3) != 0) {
            // GONE rather than INVISIBLE, so the hidden block takes no space in its parent.
            this.mboundView0.setVisibility(mShow ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static GymDetailHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on any view whose tag is not this layout's root tag, so only a view inflated from
        // gym_detail_head can be wrapped.
        if (!"layout/gym_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GymDetailHeadBinding(bindingComponent, view);
    }
}
