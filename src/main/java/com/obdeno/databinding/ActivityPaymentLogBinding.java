/*
 * Declares the shared surface of the payment-log layout binding: the included navi binding, the
 * pull-to-refresh list, and the static inflate and bind entry points. Because the class is
 * abstract, the object returned by inflate or bind is whichever concrete subclass DataBindingUtil
 * creates for the layout. The overloads without a component pass DataBindingUtil's default
 * component.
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

import com.obdeno.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class ActivityPaymentLogBinding extends ViewDataBinding {
    @Nullable
    public final NaviBinding logTitle;
    @NonNull
    public final PullToRefreshListView paylistview;

    /**
     * Subclasses map the views first and pass them in. Registering logTitle as a contained binding
     * ties its pending state and rebinds to this binding.
     */
    protected ActivityPaymentLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, NaviBinding logTitle, PullToRefreshListView paylistview) {
        super(bindingComponent, root, localFieldCount);
        this.logTitle = logTitle;
        setContainedBinding(this.logTitle);
        this.paylistview = paylistview;
    }

    @NonNull
    public static ActivityPaymentLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPaymentLogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_payment_log, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaymentLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityPaymentLogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_payment_log, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityPaymentLogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Goes through ViewDataBinding's layout-id lookup and casts the result to this type.
        return (ActivityPaymentLogBinding) bind(bindingComponent, view, R.layout.activity_payment_log);
    }
}
