/*
 * Binds one ticket row to a nullable ticket list item, showing its name, its price and its count.
 * setTicketList stores the item, sets dirty bit 0x1 under the object's lock and asks for a rebind.
 * executeBindings takes and clears the bits, builds the three strings and writes them into the
 * text views. The static inflate and bind methods create the binding and check the root view's
 * layout tag first.
 */
package com.obdeno.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdeno.R;

/**
 * This binding has no click callbacks, so unlike the user center binding it does not implement the
 * callback Listener.
 */
public class AdapterTicketBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views, in slots 4 to 6, have ids but take no bound values, so their tags are
        // not cleared.
        sViewsWithIds.put(R.id.ticketTop, 4);
        sViewsWithIds.put(R.id.memoM, 5);
        sViewsWithIds.put(R.id.ticketDate, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
        @NonNull
        public final android.widget.RelativeLayout memoM;
        @NonNull
        public final android.widget.TextView ticketDate;
    @NonNull
    public final android.widget.TextView ticketName;
    @NonNull
    public final android.widget.TextView ticketPrice;
        @NonNull
        public final android.widget.RelativeLayout ticketTop;
    @NonNull
    public final android.widget.TextView ticketTotals;
    // variables
        @Nullable
        private com.obdeno.resp.vo.TicketList mTicketList;

    public AdapterTicketBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the number of slots. Slots 0 to 3 hold the root and the three bound text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoM = (android.widget.RelativeLayout) bindings[5];
        this.ticketDate = (android.widget.TextView) bindings[6];
        this.ticketName = (android.widget.TextView) bindings[1];
        this.ticketName.setTag(null);
        this.ticketPrice = (android.widget.TextView) bindings[3];
        this.ticketPrice.setTag(null);
        this.ticketTop = (android.widget.RelativeLayout) bindings[4];
        this.ticketTotals = (android.widget.TextView) bindings[2];
        this.ticketTotals.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the full-bind bit. The mask 0x3 in
                // executeBindings includes it, so the first pass fills all three text views even
                // when no ticket has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the same property id used by notifyPropertyChanged in setTicketList. Any other id
        // returns false and changes nothing.
        if (21 == variableId) {
            setTicketList((com.obdeno.resp.vo.TicketList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicketList(@Nullable com.obdeno.resp.vo.TicketList TicketList) {
        this.mTicketList = TicketList;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so every setTicketList call refreshes all three text
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public com.obdeno.resp.vo.TicketList getTicketList() {
        return mTicketList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass observes zero fields, so changes made inside a ticket item after it has
        // been set are not shown until setTicketList is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a set that happens
            // during the pass marks the binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketListNumberString = null;
        java.math.BigDecimal ticketListPrice = null;
        com.obdeno.resp.vo.TicketList ticketList = mTicketList;
        java.lang.String ticketListPriceString = null;
        int ticketListNumber = 0;
        java.lang.String ticketListName = null;

        // 0x3 combines the ticket bit and the full-bind bit, so any pending work means all three
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {


                    // read ticketList != null ? ticketList.price : null
                    ticketListPrice = ticketList != null ? ticketList.getPrice() : null;
                    // read ticketList != null ? ticketList.number : 0
                    ticketListNumber = ticketList != null ? ticketList.getNumber() : 0;
                    // read ticketList != null ? ticketList.name : null
                    ticketListName = ticketList != null ? ticketList.getName() : null;


                    // read (ticketList != null ? ticketList.price : null) + ("元")
                    ticketListPriceString = (ticketListPrice) + ("元");
                    // read (ticketList != null ? ticketList.number : 0) + ("张")
                    ticketListNumberString = (ticketListNumber) + ("张");
        }
        // All three text views are updated together, because the same condition that rebuilt the
        // strings above guards this block.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketName, ticketListName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketPrice, ticketListPriceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTotals, ticketListNumberString);
        }
    }
    @NonNull
    public static AdapterTicketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTicketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterTicketBinding)android.databinding.DataBindingUtil.<AdapterTicketBinding>inflate(inflater, com.obdeno.R.layout.adapter_ticket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterTicketBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTicketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and the result then goes through bind, so it
        // passes the same tag check.
        return bind(inflater.inflate(com.obdeno.R.layout.adapter_ticket, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterTicketBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTicketBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, or a RuntimeException naming the tag it
        // found is thrown.
        if (!"layout/adapter_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTicketBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketList
        flag 1 (0x2L): null
    flag mapping end*/
}
