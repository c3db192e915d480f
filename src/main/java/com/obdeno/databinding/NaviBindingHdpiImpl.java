package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** navi's layout-hdpi variant; it holds the same views as the plain one. */
public class NaviBindingHdpiImpl extends NaviBindingImpl {
    public NaviBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
