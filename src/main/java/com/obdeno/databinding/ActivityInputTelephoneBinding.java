/*
 * Wraps the forgot-password form in an 8-slot binding: slot 0 is the root, 1 and 2 the two
 * buttons, 3 the included navi bar's binding, and 4 to 7 the text fields found by id. The buttons
 * get their listeners on a full rebind and forward clicks to the presenter current at click time.
 * The navi binding is invalidated, queried and executed together with this one. The single
 * observed field, counted in the super call, marks bit 1 when it changes.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdeno.R;
import com.obdeno.activity.ForgetPwdActivity;

/**
 * Binds activity_input_telephone, the forgotten-password form: the included navi title bar, the
 * fields by id, and clicks on getcode and login handed to the presenter.
 */
public class ActivityInputTelephoneBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The navi include sits in the root, slot 0, and its binding fills slot 3.
        sIncludes.setIncludes(0, new String[] {"navi"}, new int[] {3}, new int[] {R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tel, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.pwd, 6);
        sViewsWithIds.put(R.id.pwd0, 7);
    }

    @NonNull
    public final EditText code;
    @Nullable
    public final NaviBinding forgetTitle;
    @NonNull
    public final Button getcode;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final EditText pwd0;
    @NonNull
    public final EditText tel;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ForgetPwdActivity.MyPresenter mPresenter;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flags: 1 title bar, 2 presenter, 4 full rebind
    private long mDirtyFlags = -1;

    public ActivityInputTelephoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the count of observed local fields; onFieldChange handles that field as local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.getcode = (Button) bindings[1];
        this.getcode.setTag(null);
        this.login = (Button) bindings[2];
        this.login.setTag(null);
        this.forgetTitle = (NaviBinding) bindings[3];
        setContainedBinding(this.forgetTitle);
        this.tel = (EditText) bindings[4];
        this.code = (EditText) bindings[5];
        this.pwd = (EditText) bindings[6];
        this.pwd0 = (EditText) bindings[7];
        setRootTag(root);
        // Callback 1 serves getcode and callback 2 serves login; the presenter receives the
        // clicked view, so the ids are not used further.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards bits 1 and 2, since a full rebind is applied anyway.
            mDirtyFlags = 4;
        }
        forgetTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the navi bar counts as pending here too.
        return forgetTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 17 routes to setPresenter; other ids return false.
        if (17 == variableId) {
            setPresenter((ForgetPwdActivity.MyPresenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable ForgetPwdActivity.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // executeBindings acts only on bit 4; the listeners read mPresenter when clicked, so a
            // new presenter takes effect at the next click.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public ForgetPwdActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change with field id 0 on local field 0 marks bit 1 and returns true; any other
        // change is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made while binding start
            // a new pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            this.getcode.setOnClickListener(mCallback1);
            this.login.setOnClickListener(mCallback2);
        }
        // The navi bar binds on every pass, whatever bits were set.
        executeBindingsOn(forgetTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // One read of the field, so the check and the call see the same presenter.
        ForgetPwdActivity.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityInputTelephoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputTelephoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; otherwise a RuntimeException
        // reports the tag found.
        if ("layout/activity_input_telephone_0".equals(view.getTag())) {
            return new ActivityInputTelephoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
