package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_field's layout-xhdpi variant; it holds the same views as the plain one. */
public class ActivityFieldBindingXhdpiImpl extends ActivityFieldBindingImpl {
    public ActivityFieldBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
