/*
 * Binds the ticket date order screen to a TicketDateOrderActivity.MyPresenter. orderDate,
 * shoppingCart and ticketSubmit get click listeners that all forward to the presenter's onClick,
 * an included navi layout runs as a child binding, and the list, dot icon and total text are
 * exposed by id. mDirtyFlags follows the flag mapping at the end of the class, and only the
 * full-rebind bit does work, by attaching the three listeners. Clicks read mPresenter when they
 * happen, so a presenter set after the first pass still receives them, and clicks before any
 * presenter is set are ignored.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.R;
import com.obdeno.activity.TicketDateOrderActivity;

/**
 * Binding for the activity_ticket_date_order layout. Clicks on orderDate, shoppingCart and
 * ticketSubmit are all sent to the presenter's onClick.
 */
public class ActivityTicketDateOrderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @Nullable
    public final com.obdeno.databinding.NaviBinding dateOrderTitle;
    @NonNull
    public final android.widget.ImageView dotIcon;
    @NonNull
    public final android.widget.ListView listTicketCode;
    @NonNull
    public final android.widget.TextView orderDate;
    @NonNull
    public final android.widget.ImageButton shoppingCart;
    @NonNull
    public final android.widget.TextView ticketSubmit;
    @NonNull
    public final android.widget.TextView ticketTotal;
    // variables
    @Nullable
    private TicketDateOrderActivity.MyPresenter mPresenter;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Unlike a root-level include, navi sits inside the view in slot 1, and its binding fills
        // slot 5.
        sIncludes.setIncludes(1,
            new String[] {"navi"},
            new int[] {5},
            new int[] {R.layout.navi});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list, the dot icon and the total text are id-only views in slots 6 to 8.
        sViewsWithIds.put(R.id.listTicketCode, 6);
        sViewsWithIds.put(R.id.dot_icon, 7);
        sViewsWithIds.put(R.id.ticket_total, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This is the container that holds the navi include, as set up in the static block.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callbacks 1 to 3 belong to orderDate, shoppingCart and ticketSubmit in that order; their ids
     * reach _internalCallbackOnClick but are not used there.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityTicketDateOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the navi include, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Nine slots, matching the size given to IncludedLayouts in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The views that get listeners, and the two layouts, have their layout tag cleared; the
        // id-only views in slots 6 to 8 get no such call.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.orderDate = (android.widget.TextView) bindings[2];
        this.orderDate.setTag(null);
        this.shoppingCart = (android.widget.ImageButton) bindings[3];
        this.shoppingCart.setTag(null);
        this.ticketSubmit = (android.widget.TextView) bindings[4];
        this.ticketSubmit.setTag(null);
        this.dateOrderTitle = (com.obdeno.databinding.NaviBinding) bindings[5];
        setContainedBinding(this.dateOrderTitle);
        this.listTicketCode = (android.widget.ListView) bindings[6];
        this.dotIcon = (android.widget.ImageView) bindings[7];
        this.ticketTotal = (android.widget.TextView) bindings[8];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // This runs after all three callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit (0x4) is set, replacing the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        dateOrderTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navi child makes this binding report pending too.
        if (dateOrderTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true; only id 17 is recognised, and any other id falls to the default branch and
        // yields false.
        boolean variableSet = true;
        switch(variableId) {
            case 17 :
                setPresenter((TicketDateOrderActivity.MyPresenter) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable TicketDateOrderActivity.MyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit only requests a pass; executeBindings does nothing extra for it,
            // since clicks read mPresenter when they occur.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public TicketDateOrderActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the navi include; any other local field id is unhandled and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDateOrderTitle((com.obdeno.databinding.NaviBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateOrderTitle(com.obdeno.databinding.NaviBinding DateOrderTitle, int fieldId) {
        // Field 0 means the navi binding as a whole changed; setting 0x1 makes the next pass
        // re-execute it.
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes arriving mid-pass set new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three listeners are attached only on a full rebind; navi-only or presenter-only
        // passes leave them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.orderDate.setOnClickListener(mCallback1);
            this.shoppingCart.setOnClickListener(mCallback2);
            this.ticketSubmit.setOnClickListener(mCallback3);
        }
        // batch finished
        executeBindingsOn(dateOrderTitle);
    }
    /**
     * sourceId is ignored, so the presenter receives only the clicked view to tell the three
     * sources apart.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A single read into a local keeps the null check and the call on the same presenter.
        TicketDateOrderActivity.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    @NonNull
    public static ActivityTicketDateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component, and the generic call types the result as
        // this class.
        return DataBindingUtil.<ActivityTicketDateOrderBinding>inflate(inflater, R.layout.activity_ticket_date_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketDateOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketDateOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag fails before any binding is built, with the found tag
        // in the message.
        if (!"layout/activity_ticket_date_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTicketDateOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dateOrderTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
