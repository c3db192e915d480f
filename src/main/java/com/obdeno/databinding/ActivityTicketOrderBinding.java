/*
 * Binds the ticket-order activity layout. mapBindings fills 15 slots from the static include and
 * id tables, and the constructor stores them as fields and creates three click callbacks numbered
 * 1 to 3. The single variable, a TicketOrderActivity.MyPresenter, is set through setPresenter or
 * through setVariable with id 17; either way flag 0x2 is set and a rebind is requested.
 * executeBindings attaches the callbacks to the cart button, bottom bar and submit text only on a
 * full invalidation (0x4). Each click then goes through _internalCallbackOnClick to whichever
 * presenter is current when the click happens. The navi child binding is invalidated and rebound
 * along with this one.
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
import com.obdeno.activity.TicketOrderActivity;

public class ActivityTicketOrderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @Nullable
    public final com.obdeno.databinding.NaviBinding ticketOrderTitle;
    @NonNull
    public final android.widget.ImageView dotIcon;
    @NonNull
    public final android.widget.ListView listTicketCode;
    @NonNull
    public final android.widget.LinearLayout myButtonGroup;
    @NonNull
    public final android.widget.RadioGroup myRadioGroup;
    @NonNull
    public final android.widget.ImageButton shoppingCart;
    @NonNull
    public final android.widget.TextView tabline;
    @NonNull
    public final android.widget.LinearLayout theBottom;
    @NonNull
    public final android.widget.TextView ticketSubmit;
    @NonNull
    public final android.widget.RelativeLayout ticketTabbarContent;
    @NonNull
    public final android.widget.TextView ticketTotal;
    @NonNull
    public final android.widget.TextView totalTickets;
    @NonNull
    public final android.widget.TextView totalTicketsTxt;
    // variables
    @Nullable
    private TicketOrderActivity.MyPresenter mPresenter;

    static {
        // 15 slots: 0 to 4 are tagged views (root, inner LinearLayout, cart button, bottom bar,
        // submit text), 5 is the navi include, and 6 to 14 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The navi include sits inside slot 1, the inner LinearLayout, not directly inside the
        // root.
        sIncludes.setIncludes(1,
            new String[] {"navi"},
            new int[] {5},
            new int[] {R.layout.navi});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views get no tag handling and no listeners here; they are only exposed as
        // fields.
        sViewsWithIds.put(R.id.ticket_tabbar_content, 6);
        sViewsWithIds.put(R.id.myRadioGroup, 7);
        sViewsWithIds.put(R.id.myButtonGroup, 8);
        sViewsWithIds.put(R.id.tabline, 9);
        sViewsWithIds.put(R.id.listTicketCode, 10);
        sViewsWithIds.put(R.id.totalTicketsTxt, 11);
        sViewsWithIds.put(R.id.totalTickets, 12);
        sViewsWithIds.put(R.id.dot_icon, 13);
        sViewsWithIds.put(R.id.ticket_total, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ActivityTicketOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, 0, is reserved for change reports from ticketOrderTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.dotIcon = (android.widget.ImageView) bindings[13];
        this.listTicketCode = (android.widget.ListView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slots 0 to 4 had binding tags used to find them; each is cleared once it has been
        // captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myButtonGroup = (android.widget.LinearLayout) bindings[8];
        this.myRadioGroup = (android.widget.RadioGroup) bindings[7];
        this.shoppingCart = (android.widget.ImageButton) bindings[3];
        this.shoppingCart.setTag(null);
        this.tabline = (android.widget.TextView) bindings[9];
        this.theBottom = (android.widget.LinearLayout) bindings[2];
        this.theBottom.setTag(null);
        this.ticketOrderTitle = (com.obdeno.databinding.NaviBinding) bindings[5];
        setContainedBinding(this.ticketOrderTitle);
        this.ticketSubmit = (android.widget.TextView) bindings[4];
        this.ticketSubmit.setTag(null);
        this.ticketTabbarContent = (android.widget.RelativeLayout) bindings[6];
        this.ticketTotal = (android.widget.TextView) bindings[14];
        this.totalTickets = (android.widget.TextView) bindings[12];
        this.totalTicketsTxt = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 2);
        // The number given to each OnClickListener comes back as sourceId: mCallback66 is 1,
        // mCallback67 is 2 and mCallback68 is 3.
        mCallback68 = new OnClickListener(this, 3);
        mCallback66 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first executeBindings reads them when it
        // sees bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending 0x1 or 0x2, since a full rebind covers both.
                mDirtyFlags = 0x4L;
        }
        ticketOrderTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ticketOrderTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 17 is the same id that setPresenter passes to notifyPropertyChanged. Any other id
            // leaves the binding unchanged and returns false. A null variable passes the cast and
            // clears the presenter.
            case 17 :
                setPresenter((TicketOrderActivity.MyPresenter) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable TicketOrderActivity.MyPresenter Presenter) {
        // Clicks read mPresenter directly, so the new presenter takes effect for the next click
        // even before any rebind runs.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the property with id 17 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public TicketOrderActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketOrderTitle((com.obdeno.databinding.NaviBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketOrderTitle(com.obdeno.databinding.NaviBinding TicketOrderTitle, int fieldId) {
        // Field id 0 is a change to the whole navi child: it sets bit 0x1 and returns true so a
        // rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketOrderActivity.MyPresenter presenter = mPresenter;
        // Example: after the constructor the flags are 0x4, so the listeners are attached. A later
        // setPresenter alone leaves 0x2, so this block is skipped, and the callbacks do not need
        // reattaching because they look the presenter up at click time. If setPresenter runs
        // before the first pass, the flags are 0x6 and the block still runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.shoppingCart.setOnClickListener(mCallback67);
            this.theBottom.setOnClickListener(mCallback66);
            this.ticketSubmit.setOnClickListener(mCallback68);
        }
        // batch finished
        executeBindingsOn(ticketOrderTitle);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            // All three sources share one handler: the presenter receives the clicked view and
            // must tell the buttons apart by that view.
            case 3: {
                // localize variables for thread safety
                // presenter
                TicketOrderActivity.MyPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, a click is silently ignored.
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it, so the
        // tag check in bind is not used on this path.
        return (ActivityTicketOrderBinding)DataBindingUtil.<ActivityTicketOrderBinding>inflate(inflater, R.layout.activity_ticket_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ticket_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTicketOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; a view from another layout, or one already bound
        // and so untagged, is rejected.
        if (!"layout/activity_ticket_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTicketOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ticketOrderTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
