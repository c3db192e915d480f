/*
 * Binds the my-message layout directly, with no abstract base. The constructor runs one
 * mapBindings pass for the navi title include and the message list, registers the title bar as a
 * child and requests a full pass. This level binds no values, so invalidation, pending checks and
 * execution mostly pass on to the title bar. inflate builds a new tree; bind only accepts a view
 * tagged with this layout's name.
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

/** Binds activity_my_message: the navi include and the message list. No variables of its own. */
public class ActivityMyMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the root, 1 the navi include on the root, 2 lv_my_message by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_my_message, 2);
    }

    @Nullable
    public final NaviBinding messageTitle;
    @NonNull
    public final PullToRefreshListView lvMyMessage;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag: 1 messageTitle, 2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityMyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, the one onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        // The array size 3 covers slots 0 to 2; the views are read after super because super must
        // come first.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.messageTitle = (NaviBinding) bindings[1];
        // Makes the included title bar a child of this binding.
        setContainedBinding(this.messageTitle);
        this.lvMyMessage = (PullToRefreshListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag now that mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 2, invalidates the child and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings are redone in the next pass.
        messageTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this level is clean, the result depends on the title bar alone.
        return messageTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 1 is set only for local field 0 with field id 0; anything else returns false.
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
            // Nothing at this level reads the flags; they are cleared and the title bar binds.
            mDirtyFlags = 0;
        }
        executeBindingsOn(messageTitle);
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_my_message through DataBindingUtil with the default component.
        return DataBindingUtil.<ActivityMyMessageBinding>inflate(inflater, R.layout.activity_my_message, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails here. Example: a tag of layout/activity_my_health_0 throws a
        // RuntimeException naming that tag.
        if ("layout/activity_my_message_0".equals(view.getTag())) {
            // The component is passed through unchanged and may be null.
            return new ActivityMyMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
