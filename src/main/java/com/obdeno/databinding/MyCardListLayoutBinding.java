/*
 * Holds a page's FrameLayout root plus a ListView and a no-data text view found by id and exposed
 * as public fields. No value is bound through expressions. Construction maps three slots, clears
 * the root's tag and invalidates, and each rebind only resets the one dirty bit. bind wraps an
 * existing view after checking its root tag.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.R;

/** One page of the my-cards screen: a list, or a text when it has nothing to list. */
public class MyCardListLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview, 1);
        // The list lands in slot 1 and the text in slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tvNodata, 2);
    }

    @NonNull
    public final ListView listview;
    @NonNull
    public final TextView tvNodata;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public MyCardListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listview = (ListView) bindings[1];
        // Neither id-mapped view has its tag cleared; only the root's is.
        this.tvNodata = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough when there are no expressions to track.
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
            // Nothing is drawn here; this only ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MyCardListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing the literal against getTag() also covers a null tag, which fails the check and
        // falls through to the throw.
        if ("layout/my_card_list_layout_0".equals(view.getTag())) {
            return new MyCardListLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
