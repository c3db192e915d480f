/*
 * Shows a membership card. Three TextViews inside a root RelativeLayout show a card number, a
 * member kind name and an end date, each read from the held member and put after a fixed label.
 * setMember sets dirty bit 0x1 and requests a rebind, and the constructor's invalidation sets bit
 * 0x2. executeBindings rebuilds and writes all three strings when either bit is set. The static
 * inflate and bind methods create the view tree or wrap an existing one after checking its root
 * tag.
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
import com.obdeno.resp.MyInfoResp;

public class MemberCardInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView cardNumberTxt;
    @NonNull
    public final TextView endDateTxt;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView memberKindTxt;
    // variables
    @Nullable
    private MyInfoResp.Member mMember;

    public MemberCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots by binding tag: 0 is the root, 1 the card number, 2 the member kind and 3
        // the end date. Each tag is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardNumberTxt = (TextView) bindings[1];
        this.cardNumberTxt.setTag(null);
        this.endDateTxt = (TextView) bindings[3];
        this.endDateTxt.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberKindTxt = (TextView) bindings[2];
        this.memberKindTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone. Because executeBindings tests the mask 0x3,
                // this forces a full text refresh even if no member was ever set.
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
        // Accepts only id 9, the id setMember reports through notifyPropertyChanged; other ids
        // return false and change nothing.
        if (9 == variableId) {
            setMember((MyInfoResp.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable MyInfoResp.Member Member) {
        // Stores the reference as given. The views change only after a new pass, so edits made
        // later to the member's fields need another setMember or invalidateAll before they show.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public MyInfoResp.Member getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setMember that arrives during a pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endDateText = null;
        MyInfoResp.Member member = mMember;
        java.lang.String memberMemKindName = null;
        java.lang.String cardNoText = null;
        java.lang.String memberCardNo = null;
        java.lang.String memberEndDate = null;
        java.lang.String memKindText = null;

        // Mask 0x3 matches a new member (0x1) or a full invalidation (0x2). With a null member the
        // three fields stay null, and Java string concatenation gives the text null; for example,
        // the card line becomes No.null, while a cardNo of 12345 gives No.12345.
        if ((dirtyFlags & 0x3L) != 0) {
                if (member != null) {
                    // read member.memKindName
                    memberMemKindName = member.memKindName;
                    // read member.cardNo
                    memberCardNo = member.cardNo;
                    // read member.endDate
                    memberEndDate = member.endDate;
                }

                // "会员卡类型:" + member.memKindName
                memKindText = ((("会员卡类型:") + (memberMemKindName)));
                // "No." + member.cardNo
                cardNoText = ((("No.") + (memberCardNo)));
                // "截止日期：" + member.endDate
                endDateText = ((("截止日期：") + (memberEndDate)));
        }
        // Uses the same mask as the block above, so the three texts are written exactly in the
        // passes where they were rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberTxt, cardNoText);
            TextViewBindingAdapter.setText(this.endDateTxt, endDateText);
            TextViewBindingAdapter.setText(this.memberKindTxt, memKindText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static MemberCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MemberCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MemberCardInfoBinding)DataBindingUtil.<MemberCardInfoBinding>inflate(inflater, com.obdeno.R.layout.member_card_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MemberCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MemberCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.obdeno.R.layout.member_card_info, null, false), bindingComponent);
    }
    @NonNull
    public static MemberCardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MemberCardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that shows the tag found when the root view was not inflated
        // from this layout.
        if (!"layout/member_card_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemberCardInfoBinding(bindingComponent, view);
    }
}
