/*
 * Holds the three text views of the pay-log item layout and offers static factories that inflate
 * or bind that layout. The class is abstract and declares no variables or bind logic of its own.
 * The factories hand the layout id to DataBindingUtil or to ViewDataBinding's bind, and the
 * binding they return is cast to this type.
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

public abstract class ItemPayLogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Subclasses pass the found views in, and each one lands in the field of the same name;
     * localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ItemPayLogBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , android.widget.TextView price
        , android.widget.TextView time
        , android.widget.TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.price = price;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static ItemPayLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPayLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPayLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPayLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPayLogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obdeno.R.layout.item_pay_log, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPayLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the equivalent overload in the concrete bindings, this one also goes through
        // DataBindingUtil, with no parent and no attachment.
        return (ItemPayLogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obdeno.R.layout.item_pay_log, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPayLogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding which layout the view belongs to. If the binding
        // returned is not an ItemPayLogBinding, the cast throws ClassCastException.
        return (ItemPayLogBinding)bind(bindingComponent, view, com.obdeno.R.layout.item_pay_log);
    }
}
