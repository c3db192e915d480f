/*
 * Fills the recharge screen's views from three variables and forwards the confirm tap to the
 * presenter. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, updates only the views whose bits
 * are set, and finishes with the included title bar's pending bindings. The title bar is the one
 * observed field, so its changes arrive through onFieldChange, and both invalidateAll and
 * hasPendingBindings also reach into it.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.RechargeMemberCard;
import com.obdeno.resp.MyInfoResp;

/**
 * The recharge screen: the card (memberDto), the amount, the bonus text (discountStr) and the
 * confirm button, which calls presenter.onClick. Bits: 1 navi, 2 presenter, 4 memberDto,
 * 8 discountStr, 16 full rebind.
 */
public class RechargeMainLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots. The root holds an include tagged navi that fills slot 5 with the navi
        // layout, the amount field is found by id into slot 6, and slots 1 to 4 are tagged views.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{5}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recharge_amount, 6);
    }

    @Nullable
    public final NaviBinding titleBar;
    @NonNull
    public final EditText rechargeAmount;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private RechargeMemberCard.MyPresenter mPresenter;
    @Nullable
    private MyInfoResp.Member mMemberDto;
    @Nullable
    private String mDiscountStr;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    public RechargeMainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, index 0, which is the title bar checked in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar = (NaviBinding) bindings[5];
        // Registers the title bar as a child binding; executeBindingsOn later runs the title bar's
        // bindings inside this binding's pass.
        setContainedBinding(this.titleBar);
        this.rechargeAmount = (EditText) bindings[6];
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        // Passes the full rebind on so that the title bar's listener is set in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock, and only after this binding's own flags are found
        // clean.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 17, 10 and 6 select presenter, memberDto and discountStr. Any other id returns
        // false, so the caller knows the variable does not belong here.
        if (17 == variableId) {
            setPresenter((RechargeMemberCard.MyPresenter) variable);
        } else if (10 == variableId) {
            setMemberDto((MyInfoResp.Member) variable);
        } else if (6 == variableId) {
            setDiscountStr((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(@Nullable RechargeMemberCard.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setMemberDto(@Nullable MyInfoResp.Member memberDto) {
        this.mMemberDto = memberDto;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setDiscountStr(@Nullable String discountStr) {
        this.mDiscountStr = discountStr;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 marks bit 1; every other change returns false and
        // triggers no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyInfoResp.Member memberDto = mMemberDto;
        // Mask 20 is bits 4 and 16, meaning a new member or a full rebind. For example, after
        // setMemberDto alone the flags are 4; 4 & 20 = 4, so both texts update, while 4 & 24 = 0
        // skips the discount text.
        if ((dirtyFlags & 20) != 0) {
            // Both fields are read null-safely, so a null member still reaches setText without an
            // exception.
            String cardNo = memberDto == null ? null : memberDto.cardNo;
            String balance = memberDto == null ? null : memberDto.balance;
            TextViewBindingAdapter.setText(this.mboundView1, "会员卡号: " + cardNo);
            TextViewBindingAdapter.setText(this.mboundView2, "当前余额: " + balance + "元");
        }
        // Mask 24 is bits 8 and 16, meaning a new discount string or a full rebind.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mDiscountStr);
        }
        // The click listener is set only on a full rebind; later presenter changes need none,
        // because the callback reads mPresenter at tap time.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
        }
        // Runs after this binding's own views so that the title bar's pending bindings are applied
        // in the same pass; it runs whichever bits were set.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RechargeMemberCard.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            // Passes the tapped view, which is the confirm button, to the presenter; a tap with no
            // presenter set does nothing.
            presenter.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static RechargeMainLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag exactly; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/recharge_main_layout_0".equals(view.getTag())) {
            return new RechargeMainLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
