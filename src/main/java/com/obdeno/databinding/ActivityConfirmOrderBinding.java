/*
 * Binds the confirm-order screen layout to a RespOrder.OrderForm, filling the club-name and
 * order-description text views from it and driving a nested navi header binding. Construction maps
 * the inflated view tree into fields, then invalidateAll marks everything dirty and schedules a
 * rebind, and setOrderForm sets a dirty bit and schedules another. executeBindings later reads and
 * clears the dirty bits under the object lock, writes the texts only when their bits are set, and
 * always passes on to the header binding. Bit 1 records a header change, bit 2 a new order form
 * and bit 4 a full refresh.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.RespOrder;

public class ActivityConfirmOrderBinding extends ViewDataBinding {
    /**
     * Include table for mapBindings: the navi layout is included inside the view at slot 0, and
     * its binding lands at slot 3 of the 11-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 4 through 10, so
     * mapBindings can place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llSpalceInfo1;
    @NonNull
    public final TextView pay;
    @NonNull
    public final LinearLayout theBottom;
    @NonNull
    public final TextView tvClubName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMemberPrice;
    @NonNull
    public final TextView tvOrderName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPrice;
    /**
     * Binding for the included navi header; the constructor registers it as a contained binding so
     * it is rebound along with this one.
     */
    @Nullable
    public final NaviBinding layoutTop;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Last value given to setOrderForm; null here makes the next pass clear both bound texts.
     */
    @Nullable
    private RespOrder.OrderForm mOrderForm;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{3}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.the_bottom, 4);
        sViewsWithIds.put(R.id.pay, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.ll_spalce_info_1, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.tv_member_price, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
    }

    public ActivityConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, index 0, which onFieldChange treats as the header binding.
        super(bindingComponent, root, 1);
        // Slots 0 to 2 hold the views with binding expressions (root, club name, order name), slot
        // 3 the included header, and 4 to 10 the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.layoutTop = (NaviBinding) bindings[3];
        setContainedBinding(this.layoutTop);
        this.llSpalceInfo1 = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tags that let mapBindings find bound views are cleared once each view is
        // mapped.
        this.rootLayout.setTag(null);
        this.pay = (TextView) bindings[5];
        this.theBottom = (LinearLayout) bindings[4];
        this.tvClubName = (TextView) bindings[1];
        this.tvClubName.setTag(null);
        this.tvDate = (TextView) bindings[6];
        this.tvMemberPrice = (TextView) bindings[9];
        this.tvOrderName = (TextView) bindings[2];
        this.tvOrderName.setTag(null);
        this.tvPhone = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[8];
        setRootTag(root);
        // Forces the first pass to write every bound text even if no order form is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 4 alone makes executeBindings
            // rewrite every text.
            this.mDirtyFlags = 4L;
        }
        // The header is invalidated too, so a full refresh also reaches its views.
        this.layoutTop.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the nested header still has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 15 is known and goes to setOrderForm, where a value of another type throws
     * ClassCastException; any other id returns false so the caller knows it was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 15:
                setOrderForm((RespOrder.OrderForm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrderForm(@Nullable RespOrder.OrderForm OrderForm) {
        this.mOrderForm = OrderForm;
        synchronized (this) {
            // Bit 2 marks the order form as changed; observers are then told about id 15 before a
            // rebind is scheduled.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public RespOrder.OrderForm getOrderForm() {
        return this.mOrderForm;
    }

    /**
     * Only local field 0, the header binding, is handled; any other index returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutTop((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutTop(NaviBinding layoutTop, int fieldId) {
        // Field ids other than 0 are ignored and return false, so no dirty bit is set for them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits together under the lock means a setter running while
            // this pass writes views leaves fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String tvClubNameClubName = null;
        String tvOrderNameOrderDesc = null;
        RespOrder.OrderForm orderForm = this.mOrderForm;
        // Mask 6 is bits 2 and 4: after the constructor the flags are 4 and 4 & 6 = 4, so both
        // texts are written; after a header-only change they are 1 and 1 & 6 = 0, so the texts are
        // left alone.
        if ((dirtyFlags & 6) != 0 && orderForm != null) {
            tvOrderNameOrderDesc = orderForm.order_desc;
            tvClubNameClubName = orderForm.club_name;
        }
        // Runs even when orderForm is null, in which case both texts are set from null.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvClubName, tvClubNameClubName);
            TextViewBindingAdapter.setText(this.tvOrderName, tvOrderNameOrderDesc);
        }
        // Runs on every pass whatever bits were set, so header changes are applied through here.
        executeBindingsOn(this.layoutTop);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its layout tag.
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also turns a null tag into the exception below rather than
        // a NullPointerException.
        if ("layout/activity_confirm_order_0".equals(view.getTag())) {
            return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
