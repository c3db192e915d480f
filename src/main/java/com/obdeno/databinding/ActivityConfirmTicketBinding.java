/*
 * Binds the confirm-ticket screen layout to three variables, a title string, a Gym and a ticket
 * string, and drives a nested navi title bar binding. Each setter stores its value, sets its own
 * dirty bit, notifies observers of its variable id and schedules a rebind. executeBindings later
 * clears the bits under the lock and rewrites only the texts whose source bit is set, then passes
 * on to the title bar. Bits are 1 for a title bar change, 2 title, 4 gym, 8 ticket string and 16
 * full refresh, and each text check masks its own bit together with 16.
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
import com.obdeno.resp.vo.Gym;

public class ActivityConfirmTicketBinding extends ViewDataBinding {
    /**
     * Include table: navi is included inside the content layout at slot 1 and its binding takes
     * slot 6 of the 11-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views without binding expressions, mapped to slots 7 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final TextView payTicket;
    @NonNull
    public final TextView tcAmount;
    @NonNull
    public final TextView tcClubName;
    @NonNull
    public final TextView tcMemberPrice;
    @NonNull
    public final TextView tcMoveType;
    @NonNull
    public final TextView tcPhone;
    @NonNull
    public final TextView tcTicketList;
    @NonNull
    public final LinearLayout theBottom;
    @Nullable
    public final NaviBinding ticketTitlebar;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String mTitle;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 16.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mTicketStr;
    @Nullable
    private Gym mGym;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"navi"}, new int[]{6}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tcAmount, 7);
        sViewsWithIds.put(R.id.tcMemberPrice, 8);
        sViewsWithIds.put(R.id.the_bottom, 9);
        sViewsWithIds.put(R.id.payTicket, 10);
    }

    public ActivityConfirmTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, index 0, which onFieldChange treats as the title bar binding.
        super(bindingComponent, root, 1);
        // Slots 0 to 5 hold the root, the content container and the four bound texts, slot 6 the
        // included title bar, and 7 to 10 the views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tags that let mapBindings find bound views are cleared once each view is
        // mapped.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.payTicket = (TextView) bindings[10];
        this.tcAmount = (TextView) bindings[7];
        this.tcClubName = (TextView) bindings[2];
        this.tcClubName.setTag(null);
        this.tcMemberPrice = (TextView) bindings[8];
        this.tcMoveType = (TextView) bindings[3];
        this.tcMoveType.setTag(null);
        this.tcPhone = (TextView) bindings[5];
        this.tcPhone.setTag(null);
        this.tcTicketList = (TextView) bindings[4];
        this.tcTicketList.setTag(null);
        this.theBottom = (LinearLayout) bindings[9];
        this.ticketTitlebar = (NaviBinding) bindings[6];
        setContainedBinding(this.ticketTitlebar);
        setRootTag(root);
        // Forces the first pass to write all four texts even if no setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so this one value rewrites all four
            // texts.
            this.mDirtyFlags = 16L;
        }
        // The title bar is invalidated too, so a full refresh also reaches its views.
        this.ticketTitlebar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the title bar still has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.ticketTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 8, 22 and 23 go to setGym, setTicketStr and setTitle, where a value of the wrong type
     * throws ClassCastException; unknown ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 8:
                setGym((Gym) variable);
                return true;
            case 22:
                setTicketStr((String) variable);
                return true;
            case 23:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 2 marks the title as changed, so only tcMoveType is rewritten on its account.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public void setGym(@Nullable Gym Gym) {
        this.mGym = Gym;
        synchronized (this) {
            // Bit 4 marks the gym as changed, which rewrites club name and phone.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public Gym getGym() {
        return this.mGym;
    }

    public void setTicketStr(@Nullable String TicketStr) {
        this.mTicketStr = TicketStr;
        synchronized (this) {
            // Bit 8 marks the ticket string as changed, which rewrites tcTicketList.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public String getTicketStr() {
        return this.mTicketStr;
    }

    /**
     * Only local field 0, the title bar binding, is handled; any other index returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTicketTitlebar((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTicketTitlebar(NaviBinding ticketTitlebar, int fieldId) {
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
        String tcClubNameClubName;
        String tcPhonePhone;
        synchronized (this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass leaves fresh bits and triggers its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String tcMoveTypeTitle = this.mTitle;
        tcClubNameClubName = null;
        tcPhonePhone = null;
        Gym gym = this.mGym;
        String tcTicketListTicketStr = this.mTicketStr;
        // Mask 20 is bits 4 and 16: setGym alone gives 4 & 20 = 4, so club name and phone are
        // rewritten, while a title-only change gives 2 & 20 = 0 and skips them.
        if ((dirtyFlags & 20) != 0 && gym != null) {
            tcClubNameClubName = gym.clubName;
            tcPhonePhone = gym.phone;
        }
        // Runs even when gym is null, in which case both texts are set from null.
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.tcClubName, tcClubNameClubName);
            TextViewBindingAdapter.setText(this.tcPhone, tcPhonePhone);
        }
        // Mask 18 is bits 2 and 16, so only setTitle or a full refresh rewrites tcMoveType.
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.tcMoveType, tcMoveTypeTitle);
        }
        // Mask 24 is bits 8 and 16, so only setTicketStr or a full refresh rewrites tcTicketList.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.tcTicketList, tcTicketListTicketStr);
        }
        // Runs on every pass, so title bar changes are applied through here whatever bits were
        // set.
        executeBindingsOn(this.ticketTitlebar);
    }

    @NonNull
    public static ActivityConfirmTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfirmTicketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its layout tag.
        return bind(inflater.inflate(R.layout.activity_confirm_ticket, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also turns a null tag into the exception below rather than
        // a NullPointerException.
        if ("layout/activity_confirm_ticket_0".equals(view.getTag())) {
            return new ActivityConfirmTicketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
