/*
 * Binds a member's card record to the text views of the member card screen, which also includes a
 * navi title bar. The constructor maps the inflated view tree into an array by index and keeps the
 * views it needs as fields. It then calls invalidateAll, so the first pass draws everything.
 * setMember stores the record, marks bit 2 dirty and requests a rebind. executeBindings then takes
 * and clears the dirty bits under the object lock, builds each labelled string from the member's
 * fields, writes them to the text views and finally runs the title bar's pending bindings.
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
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.MemberInfoResp;

public class ActivityMemberCardInfoBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: the navi layout placed under the root view (index 0) and
     * stored at bindings slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 10 to 13, for views that have ids but no bound expression;
     * mapBindings uses it to place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView balance;
    @NonNull
    public final TextView binderMember;
    @NonNull
    public final TextView cardKindDetail;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView chengeLoginPwd;
    @NonNull
    public final TextView chengePayPwd;
    @NonNull
    public final TextView expirationDate;
    @Nullable
    public final NaviBinding infoTitlebar;
    @NonNull
    public final TextView joinedAdte;
    /**
     * Bit set of parts that need rebinding: bit 1 means the title bar changed, bit 2 the member
     * changed, and bit 4 is set by invalidateAll. It starts at -1, so every bit is set before the
     * first bind, and it is read and written under the object lock.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MemberInfoResp.Member mMember;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView memberName;
    @NonNull
    public final TextView paymentLog;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView score;

    @Override
    protected void executeBindings() {
        // Snapshot and clear the dirty bits in one locked step, so a setMember call made during
        // this pass marks the object dirty again instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberInfoResp.Member member = this.mMember;
        String memberBalance = null;
        String memberAttendDate = null;
        String attendDay = null;
        String memberKindName = null;
        int memberScore = 0;
        String scoreText = null;
        String kindText = null;
        String cardNoText = null;
        String memberCardNo = null;
        String fullNameText = null;
        String memberEndDate = null;
        String endDay = null;
        String memberFullName = null;
        String attendDateText = null;
        String endDateText = null;
        String phoneText = null;
        String balanceText = null;
        String memberPhone = null;
        // Mask 6 covers bits 2 and 4, so the text is rebuilt after setMember or invalidateAll; a
        // title bar change alone (bit 1) skips it.
        if ((dirtyFlags & 6) != 0) {
            // With a null member every local keeps its default, so each label ends in the text
            // null and the score label ends in 0.
            if (member != null) {
                memberScore = member.score;
                memberKindName = member.memKindName;
                memberCardNo = member.cardNo;
                memberFullName = member.fullName;
                memberAttendDate = member.attendDate;
                memberEndDate = member.endDate;
                memberPhone = member.phone;
                memberBalance = member.balance;
            }
            // keep only the date part of the timestamps
            attendDay = memberAttendDate != null ? memberAttendDate.substring(0, 10) : null;
            endDay = memberEndDate != null ? memberEndDate.substring(0, 10) : null;
            // Each label is a fixed prefix joined to the raw value by string concatenation, so a
            // null value appears as the text null.
            scoreText = "当前积分: " + memberScore;
            kindText = "类型: " + memberKindName;
            cardNoText = "VIP卡号: " + memberCardNo;
            fullNameText = "持卡人名称: " + memberFullName;
            attendDateText = "加入日期: " + attendDay;
            endDateText = "截止日期: " + endDay;
            phoneText = "持卡人手机号码: " + memberPhone;
            balanceText = "卡上余额: " + memberBalance;
        }
        // The same mask gates the writes, so the views are only touched when their text was
        // rebuilt above.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.balance, balanceText);
            TextViewBindingAdapter.setText(this.cardKindDetail, kindText);
            TextViewBindingAdapter.setText(this.cardNumber, cardNoText);
            TextViewBindingAdapter.setText(this.expirationDate, endDateText);
            TextViewBindingAdapter.setText(this.joinedAdte, attendDateText);
            TextViewBindingAdapter.setText(this.memberName, fullNameText);
            TextViewBindingAdapter.setText(this.phone, phoneText);
            TextViewBindingAdapter.setText(this.score, scoreText);
        }
        // The included title bar's own pending bindings run on every pass, whatever bits were set.
        executeBindingsOn(this.infoTitlebar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or when the included title bar
        // still has its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.infoTitlebar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Bit 4 falls inside mask 6 of executeBindings, so the next pass rewrites every text view;
        // the title bar is invalidated too before the rebind is requested.
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.infoTitlebar.invalidateAll();
        requestRebind();
    }

    static {
        // 14 slots in all: the root at 0, the bound text views at 1 to 8, the included navi at 9
        // and the id-only views at 10 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{9}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chenge_login_pwd, 10);
        sViewsWithIds.put(R.id.chenge_pay_pwd, 11);
        sViewsWithIds.put(R.id.payment_log, 12);
        sViewsWithIds.put(R.id.binder_member, 13);
    }

    public ActivityMemberCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of locally observed fields; here that is the title bar binding,
        // tracked as field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.balance = (TextView) bindings[3];
        this.balance.setTag(null);
        this.binderMember = (TextView) bindings[13];
        this.cardKindDetail = (TextView) bindings[2];
        this.cardKindDetail.setTag(null);
        this.cardNumber = (TextView) bindings[1];
        this.cardNumber.setTag(null);
        this.chengeLoginPwd = (TextView) bindings[10];
        this.chengePayPwd = (TextView) bindings[11];
        this.expirationDate = (TextView) bindings[6];
        this.expirationDate.setTag(null);
        this.infoTitlebar = (NaviBinding) bindings[9];
        // Registers the included binding, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.infoTitlebar);
        this.joinedAdte = (TextView) bindings[5];
        this.joinedAdte.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberName = (TextView) bindings[7];
        this.memberName.setTag(null);
        this.paymentLog = (TextView) bindings[12];
        this.phone = (TextView) bindings[8];
        this.phone.setTag(null);
        this.score = (TextView) bindings[4];
        this.score.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Nullable
    public MemberInfoResp.Member getMember() {
        return this.mMember;
    }

    /**
     * Stores the record, marks bit 2 and notifies listeners with id 9, the same id setVariable
     * accepts, before scheduling a rebind; the text changes on the next executeBindings pass, not
     * within this call.
     */
    public void setMember(@Nullable MemberInfoResp.Member Member) {
        this.mMember = Member;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 != variableId) {
            return false;
        }
        setMember((MemberInfoResp.Member) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeInfoTitlebar((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 only for field id 0 and returns true, so a rebind is scheduled; other field ids
     * are ignored.
     */
    private boolean onChangeInfoTitlebar(NaviBinding infoTitlebar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @NonNull
    public static ActivityMemberCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout and attaches the view to root
        // when attachToRoot is true.
        return (ActivityMemberCardInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member_card_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_member_card_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMemberCardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout's tag; any other view, including one with no
        // tag, throws a RuntimeException naming the tag found.
        if ("layout/activity_member_card_info_0".equals(view.getTag())) {
            return new ActivityMemberCardInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
