package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_map_view's layout-xhdpi variant; it holds the same views as the plain one. */
public class ActivityMapViewBindingXhdpiImpl extends ActivityMapViewBindingImpl {
    public ActivityMapViewBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
