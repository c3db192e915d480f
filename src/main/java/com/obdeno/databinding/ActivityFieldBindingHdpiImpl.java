package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_field's layout-hdpi variant; it holds the same views as the plain one. */
public class ActivityFieldBindingHdpiImpl extends ActivityFieldBindingImpl {
    public ActivityFieldBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
