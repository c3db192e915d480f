/*
 * Wires the map screen's layout to a presenter. The constructor finds the root, the map, three
 * text views and five buttons in one pass, then schedules a full rebind. The first executeBindings
 * attaches one shared click callback to all five buttons. Each click goes to whatever presenter is
 * set at that moment. A presenter change only sets a dirty bit and never re-attaches listeners,
 * because the callback reads mPresenter on each click.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.obdeno.R;
import com.obdeno.activity.MapViewActivity;

/** activity_map_view: back, call and the three route buttons (binding_1 to 5) call presenter.onClick. */
public class ActivityMapViewBindingImpl extends ActivityMapViewBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slot 0 is the root and slots 1 to 5 are the tagged buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bmap_view, 6);
        sViewsWithIds.put(R.id.add, 7);
        sViewsWithIds.put(R.id.distance, 8);
        sViewsWithIds.put(R.id.price, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One listener instance with source id 1 serves all five buttons; _internalCallbackOnClick
     * does not look at the id.
     */
    private final View.OnClickListener mCallback1;
    // dirty flag: 1 presenter, 2 full rebind
    private long mDirtyFlags = -1;

    public ActivityMapViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array: 0 the root, 1 to 5 the
        // tagged buttons, 6 to 9 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMapViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (MapView) bindings[6], (Button) bindings[2]
                , (TextView) bindings[8], (Button) bindings[1], (Button) bindings[3], (Button) bindings[4]
                , (TextView) bindings[9], (Button) bindings[5]);
        // Clears the tags mapBindings used to find these views, so they are not read as binding
        // views again.
        this.ibBack.setTag(null);
        this.call.setTag(null);
        this.left.setTag(null);
        this.mid.setTag(null);
        this.right.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then requests the first
        // pass, which attaches the click listeners.
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so a pending presenter bit is dropped; the full
            // pass covers it anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags; the initial -1 also counts as
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is accepted and it goes to setPresenter, so a value of another type
        // fails the cast with ClassCastException.
        if (17 == variableId) {
            setPresenter((MapViewActivity.MyPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable MapViewActivity.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 alone does not re-attach listeners in executeBindings; the new presenter takes
            // effect because the callback reads mPresenter on every click.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during this pass set fresh
        // bits for the next one. Example: flags 3 gives 3 & 2 = 2, so the listeners are set; flags
        // 1 gives 1 & 2 = 0, so nothing is done.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.ibBack.setOnClickListener(mCallback1);
            this.call.setOnClickListener(mCallback1);
            this.left.setOnClickListener(mCallback1);
            this.mid.setOnClickListener(mCallback1);
            this.right.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call see the same
        // presenter; with none set the click is dropped. All five buttons arrive here, and the
        // presenter tells them apart by the View passed in.
        MapViewActivity.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
