/*
 * Ties activity_field's views to the binding: the list and no-data text are found by id, and the
 * root and back button by their binding tags. One click callback is attached to the back button on
 * a full rebind. That callback reads the presenter at click time, so setting a presenter needs no
 * listener change, and a click before any presenter is set does nothing.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.FieldActivity;

/** activity_field: the back button (binding_1) calls presenter.onClick with itself. */
public class ActivityFieldBindingImpl extends ActivityFieldBinding implements OnClickListener.Listener {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array, listview to 2 and tvNodata to 3; slots 0
        // and 1, the root and the back button, are found by tag, giving four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.tvNodata, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag: 1 presenter, 2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ListView) bindings[2], (TextView) bindings[3]);
        this.ibBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId; since there is only one callback,
        // _internalCallbackOnClick ignores it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending presenter bit, since the full rebind
            // is applied anyway.
            mDirtyFlags = 2L;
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
        if (17 == variableId) {
            setPresenter((FieldActivity.MyPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable FieldActivity.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 only marks the change for hasPendingBindings; executeBindings acts on bit 2
            // alone, because the listener reads mPresenter itself.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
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
            // The flags are copied and cleared under the lock, so a change made while binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.ibBack.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once, so the null check and the call see the same presenter even if
        // setPresenter runs meanwhile.
        FieldActivity.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
