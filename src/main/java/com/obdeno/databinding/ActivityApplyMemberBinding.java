/*
 * Binds the member application form by mapping its five EditText fields, two layouts and two
 * buttons into typed fields, nesting the title bar binding, and routing both button clicks to a
 * presenter. The presenter is the only variable, and setting it marks the binding dirty and
 * requests a rebind. Click listeners are attached only on a full rebind, and each click reads the
 * presenter when it happens, so a later setPresenter redirects clicks without any rewiring. Dirty
 * bits are 0x1 for a title bar change, 0x2 for the presenter and 0x4 for a full rebind.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdeno.activity.UserRegisterActivity;

public class ActivityApplyMemberBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the navi layout at index 3; indexes 1 and 2 hold the two
        // buttons that carry listeners, and the array holds 11 views in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"navi"},
            new int[] {3},
            new int[] {com.obdeno.R.layout.navi});
        // Views the code reaches only by id take indexes 4 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdeno.R.id.tel, 4);
        sViewsWithIds.put(com.obdeno.R.id.code, 5);
        sViewsWithIds.put(com.obdeno.R.id.pwd_layout, 6);
        sViewsWithIds.put(com.obdeno.R.id.pwd, 7);
        sViewsWithIds.put(com.obdeno.R.id.pwd_repeat_layout, 8);
        sViewsWithIds.put(com.obdeno.R.id.pwd0, 9);
        sViewsWithIds.put(com.obdeno.R.id.emil, 10);
    }
    // views
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText emil;
    @NonNull
    public final Button getcode;
    @NonNull
    public final Button login;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final EditText pwd0;
    @NonNull
    public final LinearLayout pwdLayout;
    @NonNull
    public final LinearLayout pwdRepeatLayout;
    @Nullable
    public final NaviBinding registerTitle;
    @NonNull
    public final EditText tel;
    // variables
    @Nullable
    private UserRegisterActivity.MyPresenter mPresenter;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityApplyMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.code = (EditText) bindings[5];
        this.emil = (EditText) bindings[10];
        this.getcode = (Button) bindings[1];
        // The mapping tags that the layout put on the buttons are cleared once each view is
        // captured.
        this.getcode.setTag(null);
        this.login = (Button) bindings[2];
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwd = (EditText) bindings[7];
        this.pwd0 = (EditText) bindings[9];
        this.pwdLayout = (LinearLayout) bindings[6];
        this.pwdRepeatLayout = (LinearLayout) bindings[8];
        this.registerTitle = (NaviBinding) bindings[3];
        setContainedBinding(this.registerTitle);
        this.tel = (EditText) bindings[4];
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind, which is the only case in which executeBindings
                // attaches the click listeners; the title bar is invalidated along with it.
                mDirtyFlags = 0x4L;
        }
        registerTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this layout accepts; any other id is left unset and reported
        // as false.
        if (17 == variableId) {
            setPresenter((UserRegisterActivity.MyPresenter) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    public void setPresenter(@Nullable UserRegisterActivity.MyPresenter Presenter) {
        // After the presenter is stored, bit 0x2 is set, property 17 is announced and a rebind is
        // scheduled; because clicks read mPresenter when they happen, the next click already uses
        // the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public UserRegisterActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterTitle((NaviBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterTitle(NaviBinding RegisterTitle, int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1; other ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during the rebind
        // stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRegisterActivity.MyPresenter presenter = mPresenter;
        // Example: after setPresenter alone the flags are 0x2, and 0x2 & 0x4 is 0, so the
        // listeners are left as they are; only the constructor's invalidateAll or a later one
        // attaches them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.getcode.setOnClickListener(mCallback39);
            this.login.setOnClickListener(mCallback40);
        }
        executeBindingsOn(registerTitle);
    }
    /**
     * Handles clicks from both callbacks and passes the clicked view to the presenter's onClick,
     * so the presenter tells the buttons apart by that view; with no presenter set, the click is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        UserRegisterActivity.MyPresenter presenter = mPresenter;
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplyMemberBinding)DataBindingUtil.<ActivityApplyMemberBinding>inflate(inflater, com.obdeno.R.layout.activity_apply_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.obdeno.R.layout.activity_apply_member, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views inflated from any other layout fail this check and throw, rather than being cast
        // to the wrong types.
        if (!"layout/activity_apply_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyMemberBinding(bindingComponent, view);
    }
}
