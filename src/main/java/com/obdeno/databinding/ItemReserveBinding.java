/*
 * Declares the fields and variables of the item_reserve layout binding: eleven views, a
 * ReserveAdapter.MyPresenter, two booleans mCancelShow and mPayShow, and an order form. The
 * setters are abstract, and the getters return the protected fields directly, so a getter returns
 * whatever a subclass setter stored. The static factories inflate or bind item_reserve through
 * DataBindingUtil and ViewDataBinding and cast the result to this type.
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

import com.obdeno.adapter.ReserveAdapter;
import com.obdeno.resp.RespOrder;

public abstract class ItemReserveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bottLine;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.LinearLayout layout0;
    @NonNull
    public final android.widget.TextView leftTime;
    @NonNull
    public final android.widget.TextView pay;
    @NonNull
    public final android.widget.TextView place;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.RelativeLayout rlItTop;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView topLine;
    /**
     * These variable fields are protected so that subclass setters can write them; until they are
     * set, the references are null and the booleans false.
     */
    @Nullable
    protected ReserveAdapter.MyPresenter mPresenter;
    protected boolean mCancelShow;
    protected boolean mPayShow;
    @Nullable
    protected RespOrder.OrderForm mOrderForm;

    /**
     * The views arrive in alphabetical order of their field names, and each argument is assigned
     * to the field of the same name, so callers must keep this order.
     */
    protected ItemReserveBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , android.widget.TextView bottLine
        , android.widget.TextView cancel
        , android.widget.LinearLayout layout0
        , android.widget.TextView leftTime
        , android.widget.TextView pay
        , android.widget.TextView place
        , android.widget.TextView price
        , android.widget.RelativeLayout rlItTop
        , android.widget.TextView time
        , android.widget.TextView title
        , android.widget.TextView topLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottLine = bottLine;
        this.cancel = cancel;
        this.layout0 = layout0;
        this.leftTime = leftTime;
        this.pay = pay;
        this.place = place;
        this.price = price;
        this.rlItTop = rlItTop;
        this.time = time;
        this.title = title;
        this.topLine = topLine;
    }
    /**
     * The getter below reflects a presenter only if the subclass setter stores it in mPresenter.
     */
    public abstract void setPresenter(@Nullable ReserveAdapter.MyPresenter Presenter);
    @Nullable
    public ReserveAdapter.MyPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Because the field is a primitive boolean, getCancelShow returns false until a setter stores
     * true; mPayShow behaves the same way.
     */
    public abstract void setCancelShow(boolean CancelShow);
    public boolean getCancelShow() {
        return mCancelShow;
    }
    public abstract void setPayShow(boolean PayShow);
    public boolean getPayShow() {
        return mPayShow;
    }
    /**
     * getOrderForm returns null until a subclass setter stores a form in mOrderForm.
     */
    public abstract void setOrderForm(@Nullable RespOrder.OrderForm OrderForm);
    @Nullable
    public RespOrder.OrderForm getOrderForm() {
        return mOrderForm;
    }
    @NonNull
    public static ItemReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemReserveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obdeno.R.layout.item_reserve, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, and the binding returned by DataBindingUtil
        // is cast to this type.
        return (ItemReserveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obdeno.R.layout.item_reserve, null, false, bindingComponent);
    }
    @NonNull
    public static ItemReserveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding's bind which layout the view comes from, and the
        // result is cast to this class.
        return (ItemReserveBinding)bind(bindingComponent, view, com.obdeno.R.layout.item_reserve);
    }
}
