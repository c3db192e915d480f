package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** main_tabs_sigle_club's layout-xhdpi variant; it holds the same views as the plain one. */
public class MainTabsSigleClubBindingXhdpiImpl extends MainTabsSigleClubBindingImpl {
    public MainTabsSigleClubBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
