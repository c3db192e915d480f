/*
 * Binds a city row. setName stores the string, marks bit 1 and schedules a rebind. executeBindings
 * writes the string into the name text view when bit 1 or the full-rebind bit is set. Views are
 * found once at construction, the alpha view by id and the others by tag, and handed to the
 * superclass, which holds the view fields and mName.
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

/** item_city: the city's name (binding_1) shows name (id 13); the letter header is set by its adapter. */
public class ItemCityBindingImpl extends ItemCityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alpha, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag: 1 name, 2 full rebind
    private long mDirtyFlags = -1;

    public ItemCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the superclass constructor, so the public constructor
        // computes the view array inline and passes it to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the view found by the alpha id; it is passed before slot 1, the other
        // mapped view.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.nameTxt.setTag(null);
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
        if (13 == variableId) {
            setName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
        if ((dirtyFlags & 3) != 0) {
            // Worked case: setName("Paris") from a clean state leaves the flags at 1. Since 1 & 3
            // is nonzero, the text becomes "Paris". A null name writes a null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTxt, mName);
        }
    }
}
