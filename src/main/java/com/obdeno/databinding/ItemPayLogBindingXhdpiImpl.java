package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** item_pay_log's layout-xhdpi variant; it holds the same views as the plain one. */
public class ItemPayLogBindingXhdpiImpl extends ItemPayLogBindingImpl {
    public ItemPayLogBindingXhdpiImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
