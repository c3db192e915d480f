package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** maintabs's layout-xhdpi variant; it holds the same views as the plain one. */
public class MaintabsBindingXhdpiImpl extends MaintabsBindingImpl {
    public MaintabsBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
