/*
 * Holds the views of a tab screen: a TabHost with its TabWidget and FrameLayout content area, plus
 * a RadioGroup and three radio buttons. The class is abstract and binds no variables. A subclass
 * passes the views it has already located to the protected constructor, which stores them as
 * given. The static inflate and bind overloads supply the default binding component when none is
 * given, and then hand this layout's resource id to the data binding library.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.obdeno.R;

public abstract class MaintabsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RadioGroup mainRadio;
    @NonNull
    public final RadioButton radioButton0;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final TabHost tabhost;
    @NonNull
    public final TabWidget tabs;

    protected MaintabsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , RadioGroup mainRadio, RadioButton radioButton0, RadioButton radioButton1
        , RadioButton radioButton2, FrameLayout tabcontent, TabHost tabhost
        , TabWidget tabs) {
        // localFieldCount goes to the base class, which uses it to size its tracking of observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.mainRadio = mainRadio;
        this.radioButton0 = radioButton0;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    @NonNull
    public static MaintabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaintabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaintabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaintabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; the returned binding
        // still refers to the layout's own root view.
        return (MaintabsBinding)DataBindingUtil.<MaintabsBinding>inflate(inflater, com.obdeno.R.layout.maintabs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MaintabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and no attachment, so the caller must add the returned root view to a
        // hierarchy itself.
        return (MaintabsBinding)DataBindingUtil.<MaintabsBinding>inflate(inflater, com.obdeno.R.layout.maintabs, null, false, bindingComponent);
    }

    @NonNull
    public static MaintabsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for the view through the base class, keyed by this layout's id. The
        // cast assumes the view came from this layout.
        return (MaintabsBinding)bind(bindingComponent, view, com.obdeno.R.layout.maintabs);
    }
}
