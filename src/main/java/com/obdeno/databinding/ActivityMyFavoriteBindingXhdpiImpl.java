package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_my_favorite's layout-xhdpi variant; it holds the same views as the plain one. */
public class ActivityMyFavoriteBindingXhdpiImpl extends ActivityMyFavoriteBindingImpl {
    public ActivityMyFavoriteBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
