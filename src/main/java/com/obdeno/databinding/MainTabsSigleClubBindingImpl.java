/*
 * Exposes the tab screen's views as fields without binding any data. Construction finds the radio
 * group, two radio buttons, the tab content frame and the tab strip by id. It takes the TabHost
 * root as slot 0, hands all six views to the superclass and invalidates. Each rebind then just
 * clears the one dirty bit.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.obdeno.R;

/** main_tabs_sigle_club: views mapped by id only; it binds no expressions. */
public class MainTabsSigleClubBindingImpl extends MainTabsSigleClubBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_radio, 1);
        sViewsWithIds.put(R.id.radio_button0, 2);
        sViewsWithIds.put(R.id.radio_button2, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
        // The second number in each put is a slot index, not an id: six slots in all, 0 for the
        // root and 1 to 5 as listed.
        sViewsWithIds.put(android.R.id.tabs, 5);
    }

    // dirty flag: 1 full rebind
    private long mDirtyFlags = -1;

    public MainTabsSigleClubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainTabsSigleClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, which puts the root TabHost fifth, after the
        // frame from slot 4.
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (RadioButton) bindings[2],
                (RadioButton) bindings[3], (FrameLayout) bindings[4], (TabHost) bindings[0], (TabWidget) bindings[5]);
        // Only the root's tag is cleared; the views found by id keep theirs.
        this.tabhost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
