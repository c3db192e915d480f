/*
 * Binds the pay-order screen's root layout to a RespOrder.OrderForm: three text views show the
 * order code, the club name and a formatted amount, and an included navi layout runs as a child
 * binding. Setting the order or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later swaps the flags to zero under the lock and writes the texts only when the
 * order bit or the full-rebind bit is set. The navi child is invalidated, polled and executed
 * alongside this binding at each of those steps.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.RespOrder;
import com.obdeno.widget.ViewPagerIndicatorTabView;

/**
 * Binds activity_payorder_base: the order's code, club and amount over the payment tabs. Dirty
 * bits: 1 = navi include changed, 2 = order set, 4 = full rebind.
 */
public class ActivityPayorderBaseBinding extends ViewDataBinding {
    /**
     * The root (slot 0) includes the navi layout, and that layout's binding lands in slot 4 of the
     * mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no bound expression are mapped by id into slots 5 and 6 so mapBindings can still
     * find them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView codeName;
    @Nullable
    public final NaviBinding payTitle;
    @NonNull
    public final ViewPagerIndicatorTabView viewpagerIndicatorView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private RespOrder.OrderForm mOrder;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{4}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_name, 5);
        sViewsWithIds.put(R.id.viewpager_indicator_view, 6);
    }

    public ActivityPayorderBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is the navi include, which
        // is reported through onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns seven views or child bindings, indexed by the
        // slot numbers set up in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views that get expressions have their layout tag cleared once captured; the id-only
        // views in slots 5 and 6 get no such call.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.payTitle = (NaviBinding) bindings[4];
        setContainedBinding(this.payTitle);
        this.codeName = (TextView) bindings[5];
        this.viewpagerIndicatorView = (ViewPagerIndicatorTabView) bindings[6];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first pass that fills in all three texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The navi child is invalidated as well, so its own bindings are redone in the same full
        // rebind.
        this.payTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navi child counts as pending here, even when this binding's own
        // flags are clear.
        return this.payTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 14 is the only variable this layout accepts; any other id returns false, so the
        // caller knows it was not consumed.
        if (variableId == 14) {
            setOrder((RespOrder.OrderForm) variable);
            return true;
        }
        return false;
    }

    public void setOrder(@Nullable RespOrder.OrderForm Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 2 on its own makes executeBindings rewrite all three texts.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public RespOrder.OrderForm getOrder() {
        return this.mOrder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 of local field 0 means the navi binding as a whole changed; bit 1 schedules a
        // pass that only re-executes the child.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RespOrder.OrderForm order = this.mOrder;
        // The mask 6 covers bits 2 and 4: the texts are set after setOrder or invalidateAll, but
        // not for a navi-only change (bit 1).
        if ((dirtyFlags & 6) != 0) {
            String orderCode = null;
            String clubName = null;
            String amount = null;
            // With a null order, all three texts are set to null rather than left at their old
            // values.
            if (order != null) {
                orderCode = order.order_code;
                clubName = order.club_name;
                // For example, an amount of 50 yields "￥50元".
                amount = "￥" + order.amount + "元";
            }
            TextViewBindingAdapter.setText(this.mboundView1, orderCode);
            TextViewBindingAdapter.setText(this.mboundView2, clubName);
            TextViewBindingAdapter.setText(this.mboundView3, amount);
        }
        // The navi child's pending bindings run whichever bits were set.
        executeBindingsOn(this.payTitle);
    }

    @NonNull
    public static ActivityPayorderBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails, with its tag
        // in the message.
        if ("layout/activity_payorder_base_0".equals(view.getTag())) {
            return new ActivityPayorderBaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
