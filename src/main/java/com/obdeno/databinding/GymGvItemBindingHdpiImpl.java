package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** gym_gv_item's layout-hdpi variant; it holds the same views as the plain one. */
public class GymGvItemBindingHdpiImpl extends GymGvItemBindingImpl {
    public GymGvItemBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
