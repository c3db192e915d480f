/*
 * Declares the views and factory methods of the field-list screen binding, a back button, a list
 * view and a no-data text, plus a FieldActivity.MyPresenter variable. Because the class is
 * abstract, every inflate and bind here goes through the data binding library with
 * R.layout.activity_field, and the library returns the concrete subclass. That subclass supplies
 * setPresenter and the binding logic, while this class holds the mapped views and the presenter
 * reference.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.FieldActivity;

public abstract class ActivityFieldBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ListView listview;
    @NonNull
    public final TextView tvNodata;
    /**
     * Backing field for getPresenter; only subclasses assign it, through setPresenter.
     */
    protected FieldActivity.MyPresenter mPresenter;

    /**
     * The views arrive already mapped from the subclass instead of being looked up here.
     */
    protected ActivityFieldBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, ImageButton ibBack, ListView listview, TextView tvNodata) {
        super(bindingComponent, root, localFieldCount);
        this.ibBack = ibBack;
        this.listview = listview;
        this.tvNodata = tvNodata;
    }

    @Nullable
    public FieldActivity.MyPresenter getPresenter() {
        return this.mPresenter;
    }

    public abstract void setPresenter(@Nullable FieldActivity.MyPresenter presenter);

    @NonNull
    public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFieldBinding) DataBindingUtil.inflate(inflater, R.layout.activity_field, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with a null parent, so the concrete subclass is chosen the
        // same way as in the four-argument form.
        return (ActivityFieldBinding) DataBindingUtil.inflate(inflater, R.layout.activity_field, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFieldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with the layout id, which picks the subclass; no tag
        // check is made in this class.
        return (ActivityFieldBinding) bind(bindingComponent, view, R.layout.activity_field);
    }
}
