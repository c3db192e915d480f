/*
 * Builds the change-password screen's binding from its view tree. One mapBindings pass finds the
 * navi title include, three password fields, a checkbox and a button, and hands them to the base
 * class. The binding has no variables, so its dirty flags only record whether this level or the
 * title bar needs a pass. Each lifecycle call is also passed on to the title bar binding.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdeno.R;

/** Binds activity_modify_password: the included navi title bar and the fields by id. */
public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 the root, 1 the navi include declared on it, 2 to 6 the id-mapped views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"navi"}, new int[] {1}, new int[] {R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pwd, 2);
        sViewsWithIds.put(R.id.pwd0, 3);
        sViewsWithIds.put(R.id.pwd1, 4);
        sViewsWithIds.put(R.id.checkBox1, 5);
        sViewsWithIds.put(R.id.login, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags: 1 title bar, 2 full rebind
    private long mDirtyFlags = -1;

    public ActivityModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: checkbox 5, button 6, title bar 1, then the three
        // fields 2, 3 and 4. Reordering them would fail the casts or wire the wrong views.
        super(bindingComponent, root, 1, (CheckBox) bindings[5], (Button) bindings[6], (NaviBinding) bindings[1],
                (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping, so the root is not read as a binding view
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the title bar too makes the pending pass cover both bindings.
        modifyTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this level has flags set; if not, the title bar decides.
        return modifyTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 with field id 0 sets bit 1 and returns true, so a rebind follows; other
        // ids return false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since this level has nothing to set; then
            // the title bar's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(modifyTitle);
    }
}
