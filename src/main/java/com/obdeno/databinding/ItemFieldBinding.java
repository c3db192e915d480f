/*
 * Abstract binding type for the item_field layout that exposes an ImageView and a TextView as
 * public fields and declares no variables. Every static factory obtains a concrete instance for
 * R.layout.item_field through DataBindingUtil or the base class bind lookup. The protected
 * constructor only stores views that a subclass has already located.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.R;

public abstract class ItemFieldBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView title;

    protected ItemFieldBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , ImageView img, TextView title) {
        // The local field count is passed straight to the base class, which uses it to size its
        // observed-field slots.
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.title = title;
    }

    @NonNull
    public static ItemFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload and the others without a component fill in the default
        // DataBindingComponent and delegate to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFieldBinding) DataBindingUtil.<ItemFieldBinding>inflate(inflater, R.layout.item_field, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and no attach, and DataBindingUtil picks the
        // binding that matches the layout id.
        return (ItemFieldBinding) DataBindingUtil.<ItemFieldBinding>inflate(inflater, R.layout.item_field, null, false, bindingComponent);
    }

    @NonNull
    public static ItemFieldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for item_field is an ItemFieldBinding.
        return (ItemFieldBinding) bind(bindingComponent, view, R.layout.item_field);
    }
}
