/*
 * Declares the common shape of the member info screen binding: the views it exposes, the user
 * detail and presenter variables, and the included navi title bar. Subclasses pass the views they
 * located through the constructor and implement setDetail and setPresenter. The static inflate and
 * bind methods hand the work to the data binding library, which picks the concrete class for the
 * layout.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.Dong8UserActivity;
import com.obdeno.resp.UserDetail;

public abstract class ActivityMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView body;
    @NonNull
    public final TextView email;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView modify;
    @NonNull
    public final TextView point;
    /**
     * mDetail and mPresenter are protected so a subclass can read them in its bind pass and its
     * click handling; the getters return them as stored.
     */
    protected UserDetail mDetail;
    protected Dong8UserActivity.MyPresenter mPresenter;
    @NonNull
    public final TextView tel;
    @NonNull
    public final TextView tvNick;
    @Nullable
    public final NaviBinding userTitlebar;

    public abstract void setDetail(@Nullable UserDetail userDetail);

    public abstract void setPresenter(@Nullable Dong8UserActivity.MyPresenter myPresenter);

    /**
     * Stores the views already located by the subclass as the final fields; localFieldCount goes
     * to the superclass as the number of observed fields.
     */
    protected ActivityMemberInfoBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, TextView bodyView, TextView emailView, ImageView headView, TextView modifyView, TextView pointView, TextView telView, TextView nickView, NaviBinding titlebarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.body = bodyView;
        this.email = emailView;
        this.ivHead = headView;
        this.modify = modifyView;
        this.point = pointView;
        this.tel = telView;
        this.tvNick = nickView;
        this.userTitlebar = titlebarBinding;
        // Registers the title bar binding as contained, so its changes are reported to this
        // binding.
        setContainedBinding(this.userTitlebar);
    }

    @Nullable
    public Dong8UserActivity.MyPresenter getPresenter() {
        return this.mPresenter;
    }

    @Nullable
    public UserDetail getDetail() {
        return this.mDetail;
    }

    @NonNull
    public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMemberInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path goes through DataBindingUtil with no parent, so the library chooses the
        // concrete class instead of this class building one itself.
        return (ActivityMemberInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member_info, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMemberInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the base bind, which selects the binding class for the layout id and the
        // view; the result is cast to this type.
        return (ActivityMemberInfoBinding) bind(bindingComponent, view, R.layout.activity_member_info);
    }
}
