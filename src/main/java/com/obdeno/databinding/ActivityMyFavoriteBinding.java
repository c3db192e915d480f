/*
 * Holds the views of the my-favorite layout and offers bind() to attach to an existing view of
 * that layout. The constructor only stores the views; the subclass registers the title bar as a
 * child.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.obdeno.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** Abstract binding for activity_my_favorite, the user's clubs: title, list and "no clubs" text. */
public abstract class ActivityMyFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshListView listview;
    @Nullable
    public final NaviBinding myTitlebar;
    @NonNull
    public final TextView tvNodata;

    protected ActivityMyFavoriteBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , PullToRefreshListView listview, NaviBinding myTitlebar, TextView tvNodata) {
        super(bindingComponent, root, localFieldCount);
        this.listview = listview;
        this.myTitlebar = myTitlebar;
        this.tvNodata = tvNodata;
    }

    @NonNull
    public static ActivityMyFavoriteBinding bind(@NonNull View view) {
        // Supplies the default binding component and delegates to the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFavoriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bindingComponent may be null; the layout id selects the binding, which is cast to this
        // type.
        return (ActivityMyFavoriteBinding) bind(bindingComponent, view, R.layout.activity_my_favorite);
    }
}
