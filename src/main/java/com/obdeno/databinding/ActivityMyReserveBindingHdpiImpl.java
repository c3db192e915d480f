package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_my_reserve's layout-hdpi variant; it holds the same views as the plain one. */
public class ActivityMyReserveBindingHdpiImpl extends ActivityMyReserveBindingImpl {
    public ActivityMyReserveBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
