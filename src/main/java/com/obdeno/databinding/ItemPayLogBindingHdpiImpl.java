package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** item_pay_log's layout-hdpi variant; it holds the same views as the plain one. */
public class ItemPayLogBindingHdpiImpl extends ItemPayLogBindingImpl {
    public ItemPayLogBindingHdpiImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
