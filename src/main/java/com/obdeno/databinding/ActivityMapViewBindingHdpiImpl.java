package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_map_view's layout-hdpi variant; it holds the same views as the plain one. */
public class ActivityMapViewBindingHdpiImpl extends ActivityMapViewBindingImpl {
    public ActivityMapViewBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
