package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** activity_gym_instruct's layout-xhdpi variant; it holds the same views as the plain one. */
public class ActivityGymInstructBindingXhdpiImpl extends ActivityGymInstructBindingImpl {
    public ActivityGymInstructBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
