package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** item_field's layout-xhdpi variant; it holds the same views as the plain one. */
public class ItemFieldBindingXhdpiImpl extends ItemFieldBindingImpl {
    public ItemFieldBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
