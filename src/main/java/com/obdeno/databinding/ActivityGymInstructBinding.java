/*
 * Declares the binding type for activity_gym_instruct, which offers only static bind methods;
 * these hand the view to the data-binding library and cast the result.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdeno.R;

/** Abstract binding for activity_gym_instruct, a layout with no variables and no views looked up by id. */
public abstract class ActivityGymInstructBinding extends ViewDataBinding {

    protected ActivityGymInstructBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityGymInstructBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGymInstructBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the library's lookup by layout id and casts the result to this type, so the
        // layout must map to one of this class's subclasses.
        return (ActivityGymInstructBinding) bind(bindingComponent, view, R.layout.activity_gym_instruct);
    }
}
