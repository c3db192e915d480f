/*
 * Binds the exercise-circle screen layout, whose only bound content is an included top_navi
 * header; this binding holds no variables of its own. The constructor maps the root and the header
 * into fields, then invalidateAll sets bit 2, invalidates the header and schedules a rebind. A
 * header change sets bit 1 through onFieldChange. executeBindings only clears the bits and
 * forwards to the header binding, so the bits matter here just for hasPendingBindings.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdeno.R;

public class ActivityExerciseCircleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TopNaviBinding sportsTitle;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Two slots: the root at 0, inside which top_navi is included and bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"top_navi"}, new int[]{1}, new int[]{R.layout.top_navi});
        // No views outside the include need mapping by id, so there is no id table.
        sViewsWithIds = null;
    }

    public ActivityExerciseCircleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, index 0, which onFieldChange treats as the header binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sportsTitle = (TopNaviBinding) bindings[1];
        // Registered as contained so the header is rebound together with this binding.
        setContainedBinding(this.sportsTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; since executeBindings never tests bits, it only keeps
            // hasPendingBindings true until the next pass.
            this.mDirtyFlags = 2L;
        }
        // The header is invalidated too, so a full refresh reaches its views.
        this.sportsTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the header still has work.
        if (this.sportsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables: the value is not stored and true is returned for every id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSportsTitle((TopNaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSportsTitle(TopNaviBinding sportsTitle, int fieldId) {
        // Field ids other than 0 are ignored and return false, so no dirty bit is set for them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    protected void executeBindings() {
        // Cleared without being read, as no view here depends on the bits; the header keeps its
        // own dirty tracking.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.sportsTitle);
    }

    @NonNull
    public static ActivityExerciseCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExerciseCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExerciseCircleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exercise_circle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExerciseCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExerciseCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its layout tag.
        return bind(inflater.inflate(R.layout.activity_exercise_circle, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExerciseCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExerciseCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also turns a null tag into the exception below rather than
        // a NullPointerException.
        if ("layout/activity_exercise_circle_0".equals(view.getTag())) {
            return new ActivityExerciseCircleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
