/*
 * Declares the views of the my-reserve layout and two factories; concrete classes pass in the
 * views they found. inflate uses DataBindingUtil's overload without a component, and bind looks up
 * the binding of an existing view of this layout.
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
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.R;

/** Abstract binding for activity_my_reserve: the title bar, the empty note and the order list. */
public abstract class ActivityMyReserveBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshListView listview;
    @Nullable
    public final NaviBinding orderTitleBar;
    @NonNull
    public final TextView tvNodata;

    protected ActivityMyReserveBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount,
            PullToRefreshListView listview, NaviBinding orderTitleBar, TextView tvNodata) {
        super(bindingComponent, root, localFieldCount);
        this.listview = listview;
        this.orderTitleBar = orderTitleBar;
        // The title bar is only stored here; the subclass registers it as a child.
        this.tvNodata = tvNodata;
    }

    @NonNull
    public static ActivityMyReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The four-argument overload uses the default binding component.
        return (ActivityMyReserveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_reserve, root, attachToRoot);
    }

    @NonNull
    public static ActivityMyReserveBinding bind(@NonNull View view) {
        // Passes the default component and this layout's id; the result is cast to this base type.
        return (ActivityMyReserveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_reserve);
    }
}
