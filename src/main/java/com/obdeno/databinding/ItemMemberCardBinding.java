/*
 * Shows a MyInfoResp.Member in a card layout with six text views and a recharge button. setMember
 * stores the member and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears the flags under the lock and reads six member fields. It
 * prefixes five of them with fixed label literals, adds a trailing unit to the balance, and writes
 * these strings plus the raw club name into the text views. The button is mapped into a field but
 * never written by the bind.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.R;
import com.obdeno.resp.MyInfoResp;

public class ItemMemberCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id table sends R.id.rechargeBtn to slot 7, beyond the tagged slots 0 to 6, so the button
     * is found by its id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rechargeBtn, 7);
    }
    @NonNull
    public final android.widget.TextView cardKind;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button rechargeBtn;
    @NonNull
    public final android.widget.TextView score;
    @NonNull
    public final android.widget.TextView tvCard;
    @NonNull
    public final android.widget.TextView tvClub;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Holds the member last passed to setMember; a null value still produces labelled strings on
     * the next bind.
     */
    @Nullable
    private MyInfoResp.Member mMember;

    public ItemMemberCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has eight slots: 0 is the root, 1 to 6 are the text views, and 7 is the button
        // taken from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardKind = (android.widget.TextView) bindings[3];
        this.cardKind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike the tagged views, the button's tag is not cleared, because it was found by id.
        this.rechargeBtn = (android.widget.Button) bindings[7];
        this.score = (android.widget.TextView) bindings[5];
        this.score.setTag(null);
        this.tvCard = (android.widget.TextView) bindings[4];
        this.tvCard.setTag(null);
        this.tvClub = (android.widget.TextView) bindings[1];
        this.tvClub.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[6];
        this.tvMoney.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This replaces the all-ones value from the field initializer with 0x2 and queues the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The assignment drops a pending 0x1, but 0x2 alone passes the 0x3 mask, so all
                // six texts are still rebuilt.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, and other ids return false. The cast lets null through but throws
        // ClassCastException for any other type.
        if (9 == variableId) {
            setMember((MyInfoResp.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable MyInfoResp.Member Member) {
        // The member is stored before the flag is set under the lock, so a bind that consumes 0x1
        // reads this member.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses id 9, which setVariable also matches. Each call rebinds even if
        // the same member is passed again.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public MyInfoResp.Member getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes made inside a Member object appear only after
        // setMember or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that races with this bind sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberMemKindName = null;
        java.lang.String memberClubName = null;
        java.lang.String memberBalance = null;
        // memberScore starts at 0, so with a null member the score label is followed by 0.
        int memberScore = 0;
        java.lang.String memberEndDate = null;
        java.lang.String memberCardNo = null;
        java.lang.String scoreText = null;
        java.lang.String cardKindText = null;
        java.lang.String cardNoText = null;
        java.lang.String endDateText = null;
        java.lang.String balanceText = null;
        com.obdeno.resp.MyInfoResp.Member member = mMember;

        // Worked example: a member with score 120 and balance "35.5" yields scoreText as the score
        // label followed by 120, and balanceText as the balance label, then 35.5, then the unit
        // suffix.
        if ((dirtyFlags & 0x3L) != 0) {
                // When member is null, the string fields stay null. Concatenation then appends the
                // literal "null" after each label, while tvClub receives null directly.
                if (member != null) {
                    // read member.score
                    memberScore = member.score;
                    // read member.memKindName
                    memberMemKindName = member.memKindName;
                    // read member.cardNo
                    memberCardNo = member.cardNo;
                    // read member.clubName
                    memberClubName = member.clubName;
                    // read member.endDate
                    memberEndDate = member.endDate;
                    // read member.balance
                    memberBalance = member.balance;
                }

                // read ("当前积分: ") + (memberScore)
                scoreText = "当前积分: " + memberScore;
                // read ("卡类型: ") + (memberMemKindName)
                cardKindText = "卡类型: " + memberMemKindName;
                // read ("NO. ") + (memberCardNo)
                cardNoText = "NO. " + memberCardNo;
                // read ("截止日期: ") + (memberEndDate)
                endDateText = "截止日期: " + memberEndDate;
                // read ("当前余额: ") + (memberBalance)
                balanceText = "当前余额: " + memberBalance;
                // read balanceText + ("元")
                balanceText = balanceText + "元";
        }
        // All six text views are rewritten on any pass whose flags meet the 0x3 mask; rechargeBtn
        // is never touched here.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardKind, cardKindText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.score, scoreText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCard, balanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClub, memberClubName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, endDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, cardNoText);
        }
    }

    @NonNull
    public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.item_member_card, and the result is cast
        // to this class.
        return (ItemMemberCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_member_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent or attachment, then checked by bind before the
        // constructor maps its views.
        return bind(inflater.inflate(R.layout.item_member_card, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMemberCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this string, including a null tag, raises
        // RuntimeException with the tag that was found.
        if (!"layout/item_member_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMemberCardBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
