/*
 * Gives typed access to the zoom layout's image and message views inside a frame root, and binds
 * no variables. Construction maps three slots and leaves one rebind pending, which executeBindings
 * simply clears. inflate and the one-argument bind both use the default component.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.R;

/** Binds zoom_image_layout: one report picture, or the message shown when there is none. */
public class ZoomImageLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The image and message views are found by id into slots 1 and 2; slot 0 is the root
        // frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.health_image, 1);
        sViewsWithIds.put(R.id.msg_view, 2);
    }

    @NonNull
    public final ImageView healthImage;
    @NonNull
    public final TextView msgView;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ZoomImageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.healthImage = (ImageView) bindings[1];
        this.msgView = (TextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's marker tag is cleared; the image and message views keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit means a full rebind is pending.
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ZoomImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.zoom_image_layout through DataBindingUtil with the default component;
        // root and attachToRoot are handled as in LayoutInflater.
        return DataBindingUtil.<ZoomImageLayoutBinding>inflate(inflater, R.layout.zoom_image_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZoomImageLayoutBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZoomImageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag throws, naming that tag.
        if ("layout/zoom_image_layout_0".equals(view.getTag())) {
            return new ZoomImageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
