/*
 * Wires the region screen's root layout to a RegionActivity.MyPresenter: two views get click
 * listeners that forward every click to the presenter's onClick, and tvNodata is exposed by id.
 * Listeners are attached only during a full rebind. Each click reads mPresenter at that moment, so
 * a presenter set later needs no new pass, and a click with no presenter is dropped. There are no
 * observed fields and no include, so hasPendingBindings depends on this binding's own flags alone.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.RegionActivity;

/**
 * Binding for activity_region, the booking rules: the back area (binding_1) and the confirm button
 * (binding_2) hand their clicks to presenter (id 17); the rules text by id.
 */
public class ActivityRegionBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout has no include, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvNodata only needs to be found by id; it takes slot 3, after the three bound views.
        sViewsWithIds.put(R.id.tv_nodata, 3);
    }

    @NonNull
    public final Button confirm;
    @NonNull
    public final TextView tvNodata;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private RegionActivity.MyPresenter mPresenter;
    /**
     * Each callback carries its own source id (1 for mboundView1, 2 for confirm), but
     * _internalCallbackOnClick forwards both the same way.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flag: 1 presenter, 2 full rebind
    private long mDirtyFlags = -1;

    public ActivityRegionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.confirm = (Button) bindings[2];
        this.confirm.setTag(null);
        this.tvNodata = (TextView) bindings[3];
        setRootTag(root);
        // The callbacks are created before invalidateAll because the first executeBindings
        // attaches them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, and it is the only bit that causes the listeners to be
            // attached.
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
        // Id 17 is the only accepted variable; other ids return false.
        if (17 == variableId) {
            setPresenter((RegionActivity.MyPresenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable RegionActivity.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 gates no work in executeBindings; it only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public RegionActivity.MyPresenter getPresenter() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a presenter-only pass (bit 1) skips this.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.confirm.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The presenter is read once into a local, so a concurrent setPresenter cannot change it
        // between the null check and the call.
        RegionActivity.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise this throws with the tag it
        // found.
        if ("layout/activity_region_0".equals(view.getTag())) {
            return new ActivityRegionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
