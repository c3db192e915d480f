/*
 * Declares the title bar's binding type: three views handed in by a concrete subclass, and a
 * presenter field whose setter the subclass must implement. The static inflate and bind methods
 * create or wrap the layout through DataBindingUtil. The overloads without a component use the
 * default one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.util.Presenter;

/**
 * Abstract binding for navi, the title bar most screens include: a back area that hands its click
 * to the presenter, the title and a text on the right.
 */
public abstract class NaviBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final TextView titleRight;
    @NonNull
    public final TextView tvTitle;
    // variables
    protected Presenter mPresenter;

    protected NaviBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , LinearLayout llLeft, TextView titleRight, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        // The base class keeps whatever views the subclass passes, in this order: back area, right
        // text, title.
        this.llLeft = llLeft;
        this.titleRight = titleRight;
        this.tvTitle = tvTitle;
    }

    /**
     * getPresenter returns mPresenter, so a subclass that doesn't store the value there leaves the
     * getter returning null.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        // Null until a subclass assigns mPresenter.
        return mPresenter;
    }

    @NonNull
    public static NaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NaviBinding>inflate(inflater, R.layout.navi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NaviBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NaviBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated navi view instead of inflating a new one.
        return (NaviBinding) bind(bindingComponent, view, R.layout.navi);
    }
}
