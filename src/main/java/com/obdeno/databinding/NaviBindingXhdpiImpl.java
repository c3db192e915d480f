package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** navi's layout-xhdpi variant; it holds the same views as the plain one. */
public class NaviBindingXhdpiImpl extends NaviBindingImpl {
    public NaviBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
