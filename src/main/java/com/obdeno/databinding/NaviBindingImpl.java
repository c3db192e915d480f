/*
 * Binds the navi layout so that a tap on its left area reaches the presenter. The constructor maps
 * the view tree into four slots, passes three of them to the parent binding's fields, creates the
 * one click callback and marks everything dirty. The next executeBindings attaches the listener
 * once. The click reads the presenter at tap time, so replacing the presenter needs no new
 * listener.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.util.Presenter;

/** navi: the back area (binding_1) calls presenter.onClick with the screen's context. */
public class NaviBindingImpl extends NaviBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title and right-hand text views by id to binding slots 2 and 3; slot 0 is the root
     * and slot 1 is the tagged left area.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.title_right, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag: 1 presenter, 2 full rebind
    private long mDirtyFlags = -1;

    public NaviBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a four-slot array before the private constructor runs, because
        // the super call must come first and already needs those views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NaviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.llLeft.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; with only one callback
        // it is never checked.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending presenter bit, since a full rebind
            // covers it.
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
        if (17 == variableId) {
            setPresenter((Presenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Only bit 1 is set here, and executeBindings acts on bit 2 alone, so this rebind changes
        // no view; the click handler picks up the new presenter by itself.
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
            // Flags are read and cleared under the lock, so a setter running at the same time
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.llLeft.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copies the field once so that the null check and the call see the same presenter, even
        // if setPresenter runs between them.
        Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(getRoot().getContext());
        }
    }
}
