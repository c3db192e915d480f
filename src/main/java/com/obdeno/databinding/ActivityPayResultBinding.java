/*
 * Binds a pay-result screen to a RespOrder.OrderForm and a PayResultActivity.MyPresenter. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits, copies order fields into four text views, and attaches the two
 * click listeners only on a full invalidation. Bit 1 marks a change reported by the included navi
 * binding, bit 2 the presenter, bit 4 the order and bit 8 a full invalidation. Clicks on
 * orderAgain and toOrderList come back through _internalCallbackOnClick and go to whatever
 * presenter is set when the click happens.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.PayResultActivity;
import com.obdeno.resp.RespOrder;

public class ActivityPayResultBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout openItem;
    public final TextView orderAgain;
    public final TextView resultString;
    @Nullable
    public final NaviBinding resultTitle;
    public final TextView toOrderList;
    public final TextView trBeginTime;
    public final TextView trClubName;
    public final TextView trMoveType;
    public final TextView trOrder;
    public final TextView trPhone;
    private long mDirtyFlags;
    @Nullable
    private RespOrder.OrderForm mOrder;
    @Nullable
    private PayResultActivity.MyPresenter mPresenter;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback24;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Eleven binding slots: 0 is the root, 1 to 6 are the tagged views, 7 is the included navi
        // layout placed under slot 0, and 8 to 10 are views found only by id.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{7}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.openItem, 8);
        sViewsWithIds.put(R.id.trBeginTime, 9);
        sViewsWithIds.put(R.id.result_string, 10);
    }

    public ActivityPayResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Every bit starts set; invalidateAll at the end of the constructor replaces the value
        // with 8.
        this.mDirtyFlags = -1;
        // mapBindings walks the view tree once and fills the array by slot, so each cast below
        // depends on the slot numbers set in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tagged views have their tags cleared once mapped; setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.openItem = (LinearLayout) bindings[8];
        this.orderAgain = (TextView) bindings[6];
        this.orderAgain.setTag(null);
        this.resultString = (TextView) bindings[10];
        this.resultTitle = (NaviBinding) bindings[7];
        // Registers the navi binding as a child, so its pending state and rebinds are driven from
        // this binding.
        setContainedBinding(this.resultTitle);
        this.toOrderList = (TextView) bindings[5];
        this.toOrderList.setTag(null);
        this.trBeginTime = (TextView) bindings[9];
        this.trClubName = (TextView) bindings[2];
        this.trClubName.setTag(null);
        this.trMoveType = (TextView) bindings[3];
        this.trMoveType.setTag(null);
        this.trOrder = (TextView) bindings[1];
        this.trOrder.setTag(null);
        this.trPhone = (TextView) bindings[4];
        this.trPhone.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 are what _internalCallbackOnClick switches on. Both listeners exist
        // before invalidateAll, so the first executeBindings can attach them.
        this.mCallback25 = new OnClickListener(this, 2);
        this.mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped. The value 8 alone
            // satisfies both masks in executeBindings, so the next pass sets both listeners and
            // texts. The included navi binding is invalidated as well.
            this.mDirtyFlags = 8;
        }
        this.resultTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if the included navi binding still has
     * pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.resultTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids other than 17 and 14 return false, so the caller learns the variable does not belong to
     * this layout. A value of the wrong type for a known id fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            setPresenter((PayResultActivity.MyPresenter) variable);
        } else if (14 == variableId) {
            setOrder((RespOrder.OrderForm) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 2 only. executeBindings has no branch for that bit, because the click handlers read
     * mPresenter when a click arrives, so a new presenter takes effect without reattaching
     * listeners.
     */
    public void setPresenter(@Nullable PayResultActivity.MyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public PayResultActivity.MyPresenter getPresenter() {
        return this.mPresenter;
    }

    /**
     * Sets bit 4, so the next executeBindings rewrites the four order text views. If the order is
     * null, each of those views is given null text.
     */
    public void setOrder(@Nullable RespOrder.OrderForm Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public RespOrder.OrderForm getOrder() {
        return this.mOrder;
    }

    /**
     * Local field 0 is the included navi binding, which is the single observed field declared to
     * the superclass; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResultTitle((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 is recorded, as bit 1. No mask in executeBindings includes that bit, so it
     * only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeResultTitle(NaviBinding resultTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock. A setter that runs during binding
        // therefore sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PayResultActivity.MyPresenter presenter = this.mPresenter;
        String orderPhone = null;
        String orderClubName = null;
        RespOrder.OrderForm order = this.mOrder;
        String orderOrderDesc = null;
        String orderOrderCode = null;
        // Mask 12 covers bits 4 and 8, a new order or a full invalidation. Example: after setOrder
        // alone, dirtyFlags is 4 and 4 & 12 = 4, so the texts update, while 4 & 8 = 0 leaves the
        // listeners as they are.
        if ((dirtyFlags & 12) != 0 && order != null) {
            orderOrderCode = order.order_code;
            orderOrderDesc = order.order_desc;
            orderPhone = order.phone;
            orderClubName = order.club_name;
        }
        if ((dirtyFlags & 8) != 0) {
            this.orderAgain.setOnClickListener(this.mCallback25);
            this.toOrderList.setOnClickListener(this.mCallback24);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.trClubName, orderClubName);
            TextViewBindingAdapter.setText(this.trMoveType, orderOrderDesc);
            TextViewBindingAdapter.setText(this.trOrder, orderOrderCode);
            TextViewBindingAdapter.setText(this.trPhone, orderPhone);
        }
        // The included navi binding is executed on every pass, whatever bits are set.
        executeBindingsOn(this.resultTitle);
    }

    /**
     * Listener 1 (toOrderList) and listener 2 (orderAgain) both pass the clicked view to the same
     * presenter.onClick. With no presenter set, the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PayResultActivity.MyPresenter presenter;
        boolean hasPresenter;
        switch (sourceId) {
            case 1:
                presenter = this.mPresenter;
                hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                presenter = this.mPresenter;
                hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_pay_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; any other view throws, and the
        // message includes the tag it found.
        if ("layout/activity_pay_result_0".equals(view.getTag())) {
            return new ActivityPayResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
