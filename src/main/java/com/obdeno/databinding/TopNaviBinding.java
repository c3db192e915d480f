/*
 * Binds the top_navi title bar and sends a tap on its left area to the presenter along with the
 * root's context. The constructor maps four slots, exposes the three child views, creates the
 * single click callback and marks a full rebind, so the first executeBindings attaches the
 * listener. A presenter change sets only bit 1, which executeBindings ignores, because the
 * callback looks up the presenter at tap time. inflate and the one-argument bind use the default
 * component.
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
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.util.Presenter;

/**
 * Binds top_navi, the title bar of the tab screens: a left area that hands its click to the
 * presenter, the centred title and a text on the right.
 */
public class TopNaviBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The centre title and right-hand text are found by id into slots 2 and 3; slot 0 is the
        // root and slot 1 is the tagged left area.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_center, 2);
        sViewsWithIds.put(R.id.title_right, 3);
    }

    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final TextView titleRight;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Presenter mPresenter;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag: 1 presenter, 2 full rebind
    private long mDirtyFlags = -1;

    public TopNaviBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llLeft = (LinearLayout) bindings[1];
        // Clears the marker tag on the two tagged views; the text views found by id keep their
        // tags.
        this.llLeft.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCenter = (TextView) bindings[2];
        this.titleRight = (TextView) bindings[3];
        setRootTag(root);
        // Source id 1 is echoed back as sourceId, which the handler ignores because there is only
        // one callback.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit.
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
        // Id 17 goes to setPresenter; other ids return false.
        if (17 == variableId) {
            setPresenter((Presenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read-and-clear under the lock, so a setter running at the same time leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 on its own, as set by setPresenter, leaves the view untouched.
        if ((dirtyFlags & 2) != 0) {
            this.llLeft.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Presenter presenter = mPresenter;
        if (presenter != null) {
            // Passes the root view's context rather than the tapped view; nothing happens while no
            // presenter is set.
            presenter.onClick(getRoot().getContext());
        }
    }

    @NonNull
    public static TopNaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.top_navi through DataBindingUtil, which creates the binding for the
        // new tree using the default component.
        return DataBindingUtil.<TopNaviBinding>inflate(inflater, R.layout.top_navi, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopNaviBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopNaviBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; any other tag throws.
        if ("layout/top_navi_0".equals(view.getTag())) {
            return new TopNaviBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
