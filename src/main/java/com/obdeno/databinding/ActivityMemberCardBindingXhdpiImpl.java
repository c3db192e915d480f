package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** activity_member_card's layout-xhdpi variant; it holds the same views as the plain one. */
public class ActivityMemberCardBindingXhdpiImpl extends ActivityMemberCardBindingImpl {
    public ActivityMemberCardBindingXhdpiImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
