package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** maintabs's layout-hdpi variant; it holds the same views as the plain one. */
public class MaintabsBindingHdpiImpl extends MaintabsBindingImpl {
    public MaintabsBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
