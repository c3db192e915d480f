/*
 * Binds the my-health layout directly, with no abstract base. The constructor finds the navi title
 * include and the report list in one mapBindings pass, registers the title bar as a child and
 * schedules a full pass. Lifecycle calls pass on to the title bar binding, since this level binds
 * no values. inflate and bind create instances; bind accepts a view only if its tag names this
 * layout.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.R;

/** Binds activity_my_health: the navi include and the report list. No variables of its own. */
public class ActivityMyHealthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the root, 1 the navi include declared on it, 2 the list by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_my_health, 2);
    }

    @Nullable
    public final NaviBinding healthTitlebar;
    @NonNull
    public final PullToRefreshListView lvMyHealth;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag: 1 healthTitlebar, 2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityMyHealthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // super must run first, so the views are mapped afterwards in the constructor body.
        super(bindingComponent, root, 1);
        // 3 is the slot count; it must be the highest slot used plus one, here 2 + 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.healthTitlebar = (NaviBinding) bindings[1];
        // Registers the included title bar as a child of this binding.
        setContainedBinding(this.healthTitlebar);
        this.lvMyHealth = (PullToRefreshListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 2, invalidates the title bar and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means one pass rebinds both levels.
        healthTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This level's flags are checked first; if they are clear, the title bar decides.
        return healthTitlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets bit 1; any other pair returns false and triggers
        // nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared unread, then the title bar's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(healthTitlebar);
    }

    @NonNull
    public static ActivityMyHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_my_health with the default component and returns the binding
        // DataBindingUtil creates for it.
        return DataBindingUtil.<ActivityMyHealthBinding>inflate(inflater, R.layout.activity_my_health, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyHealthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyHealthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check fails for a null tag as well as a wrong one. Example: a view tagged
        // layout/activity_my_message_0 makes this throw, and the exception message shows that tag.
        if ("layout/activity_my_health_0".equals(view.getTag())) {
            // bindingComponent is passed on as given and may be null.
            return new ActivityMyHealthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
