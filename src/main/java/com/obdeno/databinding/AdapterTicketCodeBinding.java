/*
 * Binds one ticket row by writing a TicketList's name, price and service detail into three text
 * views inside a RelativeLayout. The setter stores the ticket and sets a dirty bit. Later,
 * executeBindings copies and clears the flags under the object's lock, derives the three texts and
 * pushes them to the views. Each static inflate and bind method ends in the constructor. The
 * constructor maps the views by index and schedules a first full pass.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.widget.AddAndSubView;

import java.math.BigDecimal;

public class AdapterTicketCodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Views that carry an id but no bound expression, keyed by id to their slot in the bindings
     * array: ticketTop goes to 4 and addAndSub to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticketTop, 4);
        sViewsWithIds.put(R.id.addAndSub, 5);
    }

    @NonNull
    public final AddAndSubView addAndSub;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView ticketMemo;

    @NonNull
    public final TextView ticketName;

    @NonNull
    public final TextView ticketPrice;

    @NonNull
    public final RelativeLayout ticketTop;

    /**
     * Bit 0x1 marks a new ticket and 0x2 a full refresh. Starts with every bit set, and the
     * constructor's invalidateAll then overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private TicketList mTicketList;

    public AdapterTicketCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 are the bound views, 4 and 5 come from sViewsWithIds. The count of 6 must
        // cover every index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // addAndSub and ticketTop are only kept as references; nothing is bound to them, so their
        // tags are left as they are.
        this.addAndSub = (AddAndSubView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each bound view comes from slots 0 to 3, and its tag is reset to null once it has been
        // mapped.
        this.rootLayout.setTag(null);
        this.ticketMemo = (TextView) bindings[3];
        this.ticketMemo.setTag(null);
        this.ticketName = (TextView) bindings[1];
        this.ticketName.setTag(null);
        this.ticketPrice = (TextView) bindings[2];
        this.ticketPrice.setTag(null);
        this.ticketTop = (RelativeLayout) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so the texts are filled even if no ticket is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, rather than adds to, the pending bits; since 0x3 covers both 0x1 and
            // 0x2, the next pass does the same work either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 is the id of the ticketList variable; any other id is left unset and reported with
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (21 == variableId) {
            setTicketList((TicketList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken; the dirty bit makes the next pass re-read it,
     * and notifyPropertyChanged tells observers that id 21 changed. Null is accepted.
     */
    public void setTicketList(@Nullable TicketList ticketList) {
        this.mTicketList = ticketList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public TicketList getTicketList() {
        return mTicketList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so there is no field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketMemoText = null;
        BigDecimal ticketListPrice = null;
        boolean ticketListServiceDetailEmpty = false;
        java.lang.String ticketListService_detail = null;
        java.lang.String ticketListName = null;
        com.obdeno.resp.vo.TicketList ticketList = mTicketList;
        java.lang.String ticketPricePriceString = null;

        // Either a new ticket or a full refresh recomputes all three texts; no single field is
        // tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null ticket, price, detail and name stay null. The price text becomes the ￥
            // sign followed by the text null. String.valueOf turns the null detail into the text
            // null, which is not empty, so the memo is set to the null detail itself. A price of
            // 12.50 gives ￥12.50.
            if (ticketList != null) {
                // read ticketList.price
                ticketListPrice = ticketList.getPrice();
                // read ticketList.service_detail
                ticketListService_detail = ticketList.getService_detail();
                // read ticketList.name
                ticketListName = ticketList.getName();
            }
            // read ("￥") + (ticketList.price)
            ticketPricePriceString = "￥" + (ticketListPrice);
            // read String.valueOf(ticketList.service_detail)
            java.lang.String ticketListServiceDetailString = String.valueOf(ticketListService_detail);
            // read String.valueOf(ticketList.service_detail).equals("")
            if (ticketListServiceDetailString != null) {
                // Only a detail equal to the empty string picks the fallback; a detail of spaces
                // counts as present.
                ticketListServiceDetailEmpty = ticketListServiceDetailString.equals("");
            }
            // Repeats the outer test; 0x8 marks the empty-detail branch and 0x4 the other, in this
            // local copy only.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketListServiceDetailEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // An empty detail shows the no_more_information string resource, and any other detail
            // is shown as is.
            if (ticketListServiceDetailEmpty) {
                // read ticketMemo.getResources().getString(R.string.no_more_information)
                ticketMemoText = this.ticketMemo.getResources().getString(R.string.no_more_information);
            } else {
                ticketMemoText = ticketListService_detail;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are rewritten together, so a ticket change always updates the memo,
            // name and price at once.
            TextViewBindingAdapter.setText(this.ticketMemo, ticketMemoText);
            TextViewBindingAdapter.setText(this.ticketName, ticketListName);
            TextViewBindingAdapter.setText(this.ticketPrice, ticketPricePriceString);
        }
    }

    @NonNull
    public static AdapterTicketCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTicketCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root; the cast
        // restates that generic result.
        return (AdapterTicketCodeBinding) DataBindingUtil.<AdapterTicketCodeBinding>inflate(inflater, R.layout.adapter_ticket_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTicketCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTicketCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout params apply; bind then checks the root's
        // tag.
        return bind(inflater.inflate(R.layout.adapter_ticket_code, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTicketCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTicketCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // raises RuntimeException before the constructor runs.
        if (!"layout/adapter_ticket_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTicketCodeBinding(bindingComponent, view);
    }
}
