package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** activity_member_card's layout-hdpi variant; it holds the same views as the plain one. */
public class ActivityMemberCardBindingHdpiImpl extends ActivityMemberCardBindingImpl {
    public ActivityMemberCardBindingHdpiImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
