/*
 * Wires the about page layout to code by mapping its views into typed fields and holding the
 * included title bar as a nested binding whose refreshes it drives. The layout declares no
 * variables, so a rebind only forwards to the title bar. A dirty-flag word records what changed:
 * invalidateAll or a title bar change sets a bit, hasPendingBindings checks it along with the
 * title bar's own state, and executeBindings clears it and rebinds the title bar. Instances come
 * from the inflate overloads or from bind, which checks the root's layout tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityAboutWeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the navi layout, whose binding lands at index 1; the 4 is the
        // size of the mapped view array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"navi"},
            new int[] {1},
            new int[] {com.obdeno.R.layout.navi});
        // Views the code reaches only by id take the remaining indexes, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdeno.R.id.tv_about_we, 2);
        sViewsWithIds.put(com.obdeno.R.id.download_qrcode_image, 3);
    }
    // views
    @NonNull
    public final ImageView downloadQrcodeImage;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final NaviBinding aboutTitlebar;
    @NonNull
    public final TextView tvAboutWe;

    public ActivityAboutWeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the title bar binding is field 0, as
        // onFieldChange shows.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.aboutTitlebar = (NaviBinding) bindings[1];
        setContainedBinding(this.aboutTitlebar);
        this.downloadQrcodeImage = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that bind checked, once the root's views are
        // mapped.
        this.mboundView0.setTag(null);
        this.tvAboutWe = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the title bar is invalidated as well, so it rebinds
                // together with this binding.
                mDirtyFlags = 0x2L;
        }
        aboutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aboutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id reports success without anything being
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutTitlebar((NaviBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutTitlebar(NaviBinding AboutTitlebar, int fieldId) {
        // Only field id 0 from the title bar marks this binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock keeps a change that arrives during a
        // rebind from being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(aboutTitlebar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutWeBinding)DataBindingUtil.<ActivityAboutWeBinding>inflate(inflater, com.obdeno.R.layout.activity_about_we, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(com.obdeno.R.layout.activity_about_we, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutWeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutWeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails the tag check and throws, rather than being
        // mapped with the wrong casts.
        if (!"layout/activity_about_we_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutWeBinding(bindingComponent, view);
    }
}
