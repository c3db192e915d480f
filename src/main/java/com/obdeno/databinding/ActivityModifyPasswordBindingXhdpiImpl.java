package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_modify_password's layout-xhdpi variant; it holds the same views as the plain one. */
public class ActivityModifyPasswordBindingXhdpiImpl extends ActivityModifyPasswordBindingImpl {
    public ActivityModifyPasswordBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
