/*
 * Binds the order detail screen: it takes an order, a presenter and two visibility flags, and
 * writes the order's text fields, a formatted price and the visibility of the cancel and pay
 * buttons into the mapped views. Each setter stores its value, ORs its bit into mDirtyFlags under
 * the lock, notifies the property and requests a rebind. executeBindings later snapshots and
 * clears the flags and updates only the views whose bits are set. Three click listeners built in
 * the constructor route lookTicket, pay and cancel clicks through _internalCallbackOnClick to the
 * presenter. The included navi title binding is invalidated and rebound alongside.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.OrderDetailActivity;
import com.obdeno.resp.RespOrder;

import java.math.BigDecimal;

public class ActivityOrderDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final ScrollView ScrollView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView leftTime;
    @NonNull
    public final LinearLayout llSpalceInfo;
    @NonNull
    public final TextView lookTicket;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final NaviBinding orderDetailTitle;
    @NonNull
    public final TextView pay;
    @NonNull
    public final ImageView qrcodeImage;
    @NonNull
    public final LinearLayout qrcodeLayout;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback51;
    @Nullable
    private boolean mCancelShow;
    private long mDirtyFlags;
    @Nullable
    private RespOrder.OrderForm mOrder;
    @Nullable
    private boolean mPayShow;
    @Nullable
    private OrderDetailActivity.MyPresenter mPresenter;
    @NonNull
    public final TextView tvClubName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with bit 32.
        this.mDirtyFlags = -1;
        // Seventeen slots: 0 is the root, 1 to 10 are views with bound values, 11 is the included
        // title, and 12 to 16 are views found only by id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ScrollView = (ScrollView) bindings[12];
        this.cancel = (TextView) bindings[10];
        // Views that receive bound values have their lookup tags cleared; id-only views such as
        // ScrollView and qrcodeImage keep theirs.
        this.cancel.setTag(null);
        this.leftTime = (TextView) bindings[7];
        this.leftTime.setTag(null);
        this.llSpalceInfo = (LinearLayout) bindings[14];
        this.lookTicket = (TextView) bindings[8];
        this.lookTicket.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDetailTitle = (NaviBinding) bindings[11];
        setContainedBinding(this.orderDetailTitle);
        this.pay = (TextView) bindings[9];
        this.pay.setTag(null);
        this.qrcodeImage = (ImageView) bindings[16];
        this.qrcodeLayout = (LinearLayout) bindings[15];
        this.tvClubName = (TextView) bindings[2];
        this.tvClubName.setTag(null);
        this.tvDate = (TextView) bindings[13];
        this.tvOrder = (TextView) bindings[1];
        this.tvOrder.setTag(null);
        this.tvPhone = (TextView) bindings[6];
        this.tvPhone.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        this.tvPrice.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvType = (TextView) bindings[5];
        this.tvType.setTag(null);
        setRootTag(root);
        // Source ids 3, 1 and 2 identify cancel, lookTicket and pay; each listener calls back into
        // _internalCallbackOnClick with its id.
        this.mCallback52 = new OnClickListener(this, 3);
        this.mCallback50 = new OnClickListener(this, 1);
        this.mCallback51 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is included in every mask executeBindings tests (36, 40, 48 and 32), so a
            // full rebind updates every view and attaches the listeners.
            this.mDirtyFlags = 32;
        }
        this.orderDetailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.orderDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids map to properties: 17 is the presenter, 1 cancelShow, 16 payShow and 14 the order;
        // any other id returns false. For ids 1 and 16, a null value fails on unboxing and a
        // non-Boolean value fails on the cast.
        if (17 == variableId) {
            setPresenter((OrderDetailActivity.MyPresenter) variable);
        } else if (1 == variableId) {
            setCancelShow(((Boolean) variable).booleanValue());
        } else if (16 == variableId) {
            setPayShow(((Boolean) variable).booleanValue());
        } else if (14 == variableId) {
            setOrder((RespOrder.OrderForm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable OrderDetailActivity.MyPresenter Presenter) {
        // The presenter is read from this field at click time, so changing it takes effect on the
        // next click without reattaching listeners.
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The id passed here matches the one setVariable uses for the same property, as with each
        // setter below.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public OrderDetailActivity.MyPresenter getPresenter() {
        return this.mPresenter;
    }

    public void setCancelShow(boolean CancelShow) {
        this.mCancelShow = CancelShow;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public boolean getCancelShow() {
        return this.mCancelShow;
    }

    public void setPayShow(boolean PayShow) {
        this.mPayShow = PayShow;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public boolean getPayShow() {
        return this.mPayShow;
    }

    public void setOrder(@Nullable RespOrder.OrderForm Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public RespOrder.OrderForm getOrder() {
        return this.mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetailTitle((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrderDetailTitle(NaviBinding OrderDetailTitle, int fieldId) {
        // Only field id 0 from the title sets bit 1; other property ids report no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String orderClubName = null;
        String orderOrderCode = null;
        String orderPhone = null;
        String orderOrderDesc = null;
        String orderCreateTime = null;
        String orderStatusName = null;
        String priceText = null;
        BigDecimal orderAmount = null;
        // Flags are copied and cleared under the lock, while the fields are read afterwards
        // without it; a setter running after the clear sets its bit again and requests another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean cancelShow = this.mCancelShow;
        String amountText = null;
        int cancelShowVisibility = 0;
        boolean payShow = this.mPayShow;
        RespOrder.OrderForm order = this.mOrder;
        // 36 = 32 | 4, so this runs on a full rebind or a cancelShow change. The result is VISIBLE
        // when the flag is true and GONE otherwise.
        if ((dirtyFlags & 36) != 0) {
            if ((dirtyFlags & 36) != 0) {
                if (cancelShow) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (cancelShow) {
                cancelShowVisibility = View.VISIBLE;
            } else {
                cancelShowVisibility = View.GONE;
            }
        }
        int payShowVisibility = 0;
        // 40 = 32 | 8, so this runs on a full rebind or a payShow change; true gives VISIBLE and
        // false gives GONE.
        if ((dirtyFlags & 40) != 0) {
            if ((dirtyFlags & 40) != 0) {
                if (payShow) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (payShow) {
                payShowVisibility = View.VISIBLE;
            } else {
                payShowVisibility = View.GONE;
            }
        }
        // 48 = 32 | 16. A null order leaves every text null, and the price becomes "￥null元"
        // because concatenation appends "null". An amount of 12.50 gives "￥12.50元".
        if ((dirtyFlags & 48) != 0) {
            if (order != null) {
                orderClubName = order.club_name;
                orderOrderCode = order.order_code;
                orderPhone = order.phone;
                orderOrderDesc = order.order_desc;
                orderCreateTime = order.create_time;
                orderStatusName = order.statusName;
                orderAmount = order.amount;
            }
            amountText = "￥" + orderAmount;
            priceText = amountText + "元";
        }
        // Listeners are attached only on a full rebind; they never need replacing because each one
        // looks up the current presenter when clicked.
        if ((dirtyFlags & 32) != 0) {
            this.cancel.setOnClickListener(this.mCallback52);
            this.lookTicket.setOnClickListener(this.mCallback50);
            this.pay.setOnClickListener(this.mCallback51);
        }
        if ((dirtyFlags & 36) != 0) {
            // Guarded by the same mask that computed the visibility, so the initial 0 is never
            // applied.
            this.cancel.setVisibility(cancelShowVisibility);
        }
        if ((dirtyFlags & 48) != 0) {
            // The status name is shown in leftTime, and the created time goes to tvTime.
            TextViewBindingAdapter.setText(this.leftTime, orderStatusName);
            TextViewBindingAdapter.setText(this.tvClubName, orderClubName);
            TextViewBindingAdapter.setText(this.tvOrder, orderOrderCode);
            TextViewBindingAdapter.setText(this.tvPhone, orderPhone);
            // For an order with amount 80, priceText is "￥80元".
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvTime, orderCreateTime);
            TextViewBindingAdapter.setText(this.tvType, orderOrderDesc);
        }
        if ((dirtyFlags & 40) != 0) {
            this.pay.setVisibility(payShowVisibility);
        }
        // The title's own pending bindings are executed on every pass, whichever bits were set
        // here.
        executeBindingsOn(this.orderDetailTitle);
    }

    /**
     * Each of the three source ids forwards the clicked view to the same presenter.onClick, so the
     * source id itself is not passed on. A null presenter makes the click a no-op, and an unknown
     * id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OrderDetailActivity.MyPresenter presenter;
        boolean presenterNotNull;
        switch (sourceId) {
            case 1:
                presenter = this.mPresenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                presenter = this.mPresenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                presenter = this.mPresenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil resolving activity_order_detail to this binding
        // class.
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root tag is accepted; any other view,
        // including one with a null tag, throws RuntimeException.
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new ActivityOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The navi layout is included on the root, index 0, and its binding is stored in slot 11.
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{11}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        // These five views have ids but no bound values; they take slots 12 to 16 as mapped in the
        // constructor.
        sViewsWithIds.put(R.id.ScrollView, 12);
        sViewsWithIds.put(R.id.tv_date, 13);
        sViewsWithIds.put(R.id.ll_spalce_info, 14);
        sViewsWithIds.put(R.id.qrcode_layout, 15);
        sViewsWithIds.put(R.id.qrcode_image, 16);
    }
}
