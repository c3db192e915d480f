/*
 * Shows a spinner display row's name in its single root text view. setName stores the value, sets
 * bit 1 and requests a rebind. executeBindings copies the name into the view when bit 1 or the
 * full-rebind bit 2 is set, then clears both bits.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/** A spinner's display row: the root text shows name. Bit 1 name, bit 2 full rebind. */
public class SpinnerDisplayLayoutBinding extends ViewDataBinding {
    @NonNull
    private final TextView mboundView0;
    @Nullable
    private String mName;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;

    public SpinnerDisplayLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, with no includes and no id map, so only the root view is bound.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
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
        // Only id 13, which setName handles, is accepted; other ids return false and leave the
        // binding unchanged.
        if (13 == variableId) {
            setName((String) variable);
            return true;
        }
        return false;
    }

    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public String getName() {
        return mName;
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
        // Mask 3 covers both bits. For example, setName("A") leaves flags 1; 1 & 3 = 1, so the
        // text is set, and afterwards the flags are 0 and hasPendingBindings returns false. A null
        // name is passed straight to setText.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, mName);
        }
    }

    @NonNull
    public static SpinnerDisplayLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, or is null, throws with that tag in the
        // message.
        if ("layout/spinner_display_layout_0".equals(view.getTag())) {
            return new SpinnerDisplayLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
