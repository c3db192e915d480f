/*
 * Gives gym_gv_item a binding type with no fields of its own. Its static bind methods wrap an
 * existing view and leave it to the framework to build the concrete object registered for this
 * layout.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdeno.R;

/** Abstract binding for gym_gv_item, a layout with no variables and no views looked up by id. */
public abstract class GymGvItemBinding extends ViewDataBinding {

    protected GymGvItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static GymGvItemBinding bind(@NonNull View view) {
        // Uses the app-wide default component when the caller supplies none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GymGvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GymGvItemBinding) bind(bindingComponent, view, R.layout.gym_gv_item);
    }
}
