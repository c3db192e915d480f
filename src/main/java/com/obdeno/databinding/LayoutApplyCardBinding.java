/*
 * Binds a layout whose root LinearLayout holds a RelativeLayout, and routes clicks on the inner
 * layout to a presenter held by the binding. The constructor maps both views and marks the binding
 * invalid. The next executeBindings pass sees the full-refresh bit and attaches one shared click
 * callback. setPresenter only stores the presenter, because the callback reads the current
 * presenter when the click happens. The static inflate and bind methods create the view tree or
 * wrap an existing one whose root tag must match this layout.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdeno.R;
import com.obdeno.activity.ClubDetailActivity;

public class LayoutApplyCardBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout applyLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private ClubDetailActivity.MyPresenter mPresenter;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public LayoutApplyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 2 slots by binding tag, with slot 0 the root and slot 1 the RelativeLayout; the
        // setTag(null) calls below clear those tags once the views are captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.applyLayout = (RelativeLayout) bindings[1];
        this.applyLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Runs after the callback exists, so the pass it triggers can attach mCallback38.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, leaving only bit 0x2, the bit executeBindings tests
        // before attaching the listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 17, the id setPresenter also reports; any other id changes nothing and
        // returns false, so the caller knows the variable does not belong here.
        if (17 == variableId) {
            setPresenter((ClubDetailActivity.MyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ClubDetailActivity.MyPresenter Presenter) {
        this.mPresenter = Presenter;
        // Uses the same lock under which executeBindings reads and clears the flags, so a change
        // made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public ClubDetailActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags atomically. Only bit 0x2 leads to work, so a pass caused by
        // setPresenter alone (flags 0x1) touches no view, and the listener attached earlier stays
        // in place.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClubDetailActivity.MyPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            this.applyLayout.setOnClickListener(mCallback38);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ClubDetailActivity.MyPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // With no presenter set, a click does nothing; sourceId is not checked because this
        // binding creates a single callback, with id 1.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static LayoutApplyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutApplyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutApplyCardBinding)DataBindingUtil.<LayoutApplyCardBinding>inflate(inflater, com.obdeno.R.layout.layout_apply_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutApplyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutApplyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.obdeno.R.layout.layout_apply_card, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutApplyCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutApplyCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's tag, for example one inflated from
        // another layout, and shows the tag it found.
        if (!"layout/layout_apply_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutApplyCardBinding(bindingComponent, view);
    }
}
