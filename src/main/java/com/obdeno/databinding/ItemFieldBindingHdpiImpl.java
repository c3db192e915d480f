package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** item_field's layout-hdpi variant; it holds the same views as the plain one. */
public class ItemFieldBindingHdpiImpl extends ItemFieldBindingImpl {
    public ItemFieldBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
