/*
 * Declares the binding for the map screen. The constructor receives the nine views already
 * resolved by a subclass and stores them in public final fields. The presenter lives in a
 * protected field that subclasses set through setPresenter. The static bind methods hand the view
 * to the library's lookup by layout id and cast the result.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.obdeno.R;
import com.obdeno.activity.MapViewActivity;

/**
 * Abstract binding for activity_map_view: the map, the club's address, the route buttons (drive,
 * transit, walk) and the route's distance, duration and fare.
 */
public abstract class ActivityMapViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView add;
    @NonNull
    public final MapView bmapView;
    @NonNull
    public final Button call;
    @NonNull
    public final TextView distance;
    @NonNull
    public final Button ibBack;
    @NonNull
    public final Button left;
    @NonNull
    public final Button mid;
    @NonNull
    public final TextView price;
    @NonNull
    public final Button right;
    // variables
    protected MapViewActivity.MyPresenter mPresenter;

    /**
     * localFieldCount is passed straight to the base class as the number of observed fields.
     */
    protected ActivityMapViewBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TextView add, MapView bmapView, Button call, TextView distance, Button ibBack, Button left, Button mid
            , TextView price, Button right) {
        super(bindingComponent, root, localFieldCount);
        this.add = add;
        this.bmapView = bmapView;
        this.call = call;
        this.distance = distance;
        this.ibBack = ibBack;
        this.left = left;
        this.mid = mid;
        this.price = price;
        this.right = right;
    }

    /**
     * Subclasses store the presenter in mPresenter, which getPresenter returns; it is null until
     * set.
     */
    public abstract void setPresenter(@Nullable MapViewActivity.MyPresenter presenter);

    @Nullable
    public MapViewActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityMapViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding created for R.layout.activity_map_view extends this class.
        return (ActivityMapViewBinding) bind(bindingComponent, view, R.layout.activity_map_view);
    }
}
