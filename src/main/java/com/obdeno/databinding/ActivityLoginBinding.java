/*
 * Holds the login screen's views for direct use. An 11-slot array from mapBindings gives the root
 * in slot 0 and ten views found by id in slots 1 to 10. With no variables, no observed fields and
 * no includes, the binding cycle only sets and clears one dirty bit. Any click handling must be
 * wired by the caller onto these fields.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;

/** Binds activity_login: the views of the login screen by id, with no variables. */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's slot number must match the cast in the constructor; for example, R.id.login
        // maps to 5 and is read back as the Button in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibBack, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tel, 3);
        sViewsWithIds.put(R.id.pwd, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.regist, 6);
        sViewsWithIds.put(R.id.forget, 7);
        sViewsWithIds.put(R.id.login_qq_btn, 8);
        sViewsWithIds.put(R.id.login_wx_btn, 9);
        sViewsWithIds.put(R.id.login_sina_btn, 10);
    }

    @NonNull
    public final TextView ibBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText tel;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final Button login;
    @NonNull
    public final TextView regist;
    @NonNull
    public final TextView forget;
    @NonNull
    public final ImageButton loginQqBtn;
    @NonNull
    public final ImageButton loginWxBtn;
    @NonNull
    public final ImageButton loginSinaBtn;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag: 1 full rebind
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here; the views found by id are left as they are.
        this.mboundView0.setTag(null);
        // ibBack is a TextView in this layout, unlike the ImageButton or Button of the same name
        // in other layouts, so each cast must follow its own layout.
        this.ibBack = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tel = (EditText) bindings[3];
        this.pwd = (EditText) bindings[4];
        this.login = (Button) bindings[5];
        this.regist = (TextView) bindings[6];
        this.forget = (TextView) bindings[7];
        this.loginQqBtn = (ImageButton) bindings[8];
        this.loginWxBtn = (ImageButton) bindings[9];
        this.loginSinaBtn = (ImageButton) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set rather than OR-ed, since bit 1 is the only flag this binding uses.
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag alone ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view fails with a
        // RuntimeException showing the tag it has.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
