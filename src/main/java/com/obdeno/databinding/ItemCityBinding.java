/*
 * Abstract binding type for the item_city layout, holding two text view references and a name
 * variable. setName is abstract, so a subclass must store mName and update the views. Every static
 * factory resolves a concrete instance through DataBindingUtil or the base class bind lookup keyed
 * by R.layout.item_city, rather than constructing one directly.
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
import android.widget.TextView;

import com.obdeno.R;

public abstract class ItemCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView alpha;
    @NonNull
    public final TextView nameTxt;
    // variables
    protected String mName;

    // getters
    @Nullable
    public String getName() {
        // This returns whatever the subclass stored through setName, and null until that happens.
        return mName;
    }

    public abstract void setName(@Nullable String Name);

    /**
     * The subclass passes in views it has already located, and this constructor only stores them
     * in the final fields.
     */
    protected ItemCityBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TextView alpha, TextView nameTxt) {
        super(bindingComponent, root, localFieldCount);
        this.alpha = alpha;
        this.nameTxt = nameTxt;
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCityBinding) DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates with a null parent and no attach, going through DataBindingUtil
        // so the concrete subclass is chosen from the layout id.
        return (ItemCityBinding) DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, null, false, bindingComponent);
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind(component, view, layoutId) is the ViewDataBinding lookup for an existing view. The
        // cast assumes the binding it returns for item_city is an ItemCityBinding.
        return (ItemCityBinding) bind(bindingComponent, view, R.layout.item_city);
    }
}
