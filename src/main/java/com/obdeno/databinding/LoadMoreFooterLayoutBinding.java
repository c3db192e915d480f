/*
 * Wraps the footer's root view and nothing else. The constructor runs mapBindings over one slot,
 * discards the result, clears the root's tag and invalidates. After that, rebinds only reset a
 * single dirty bit. bind accepts only a view tagged as this layout's root.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/** The "loading more" row at the end of a list; it has no variables. */
public class LoadMoreFooterLayoutBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;

    public LoadMoreFooterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array isn't kept, because the root is the only slot and the base class
        // already holds it as the binding's root.
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LoadMoreFooterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this check, since equals on a string literal returns false for
        // null, and execution reaches the throw.
        if ("layout/load_more_footer_layout_0".equals(view.getTag())) {
            return new LoadMoreFooterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
