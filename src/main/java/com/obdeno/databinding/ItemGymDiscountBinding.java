/*
 * Binds a DiscountMessageVo to a layout with two text views. setDiscount stores the value and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both then ask the framework to rebind. On rebind,
 * executeBindings takes and clears the flags under the object lock, reads title and message from
 * the stored value, and writes them into discountTitle and discountMessage. Every static inflate
 * and bind path ends in the constructor, which maps the layout's three tagged views into fields
 * and queues the first full bind.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.resp.vo.DiscountMessageVo;

public class ItemGymDiscountBinding extends ViewDataBinding {
    /**
     * Both tables are null because the layout has no included sub-layouts and no views found only
     * by id, so mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView discountMessage;
    @NonNull
    public final android.widget.TextView discountTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the last value passed to setDiscount and may be null; when it is null, the next bind
     * writes null into both text views.
     */
    @Nullable
    private DiscountMessageVo mDiscount;

    public ItemGymDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root and fills a three-slot array: slot 0 is the root
        // LinearLayout, 1 the title and 2 the message, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.discountMessage = (android.widget.TextView) bindings[2];
        // Each tag is cleared once its view has been found, because the mapping step no longer
        // needs it; setRootTag then attaches this binding to the root.
        this.discountMessage.setTag(null);
        this.discountTitle = (android.widget.TextView) bindings[1];
        this.discountTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs after the super call and before this body,
        // so invalidateAll here replaces it with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 is dropped; that
                // loses nothing, because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, and any other id returns false with no state changed. A non-null
        // object of the wrong type fails the cast with ClassCastException.
        if (5 == variableId) {
            setDiscount((DiscountMessageVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscount(@Nullable DiscountMessageVo Discount) {
        // The field is written before the flag is set under the lock, so a bind that consumes 0x1
        // also reads this value.
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses the same id 5 that setVariable matches. A rebind is requested even
        // when the same object is set again.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public DiscountMessageVo getDiscount() {
        return mDiscount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields and
        // this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // this bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountMessage = null;
        java.lang.String discountTitle = null;
        com.obdeno.resp.vo.DiscountMessageVo discount = mDiscount;

        // The 0x3 mask covers both the variable bit and the full-invalidation bit. For example,
        // after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are rewritten
        // even if discount never changed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (discount != null) {
                    // read discount.message
                    discountMessage = discount.message;
                    // read discount.title
                    discountTitle = discount.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written on every dirty pass, with null strings when discount is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountMessage, discountMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTitle, discountTitle);
        }
    }

    @NonNull
    public static ItemGymDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGymDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, and the result is
        // cast to this class.
        return (ItemGymDiscountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obdeno.R.layout.item_gym_discount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGymDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGymDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and no attachment, then passed through the tag
        // check in bind.
        return bind(inflater.inflate(com.obdeno.R.layout.item_gym_discount, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGymDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGymDiscountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A view with a null or different tag raises
        // RuntimeException instead of having the wrong views bound.
        if (!"layout/item_gym_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGymDiscountBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discount
        flag 1 (0x2L): null
    flag mapping end*/
}
