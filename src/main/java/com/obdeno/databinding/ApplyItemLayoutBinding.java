/*
 * Binds the apply_item_layout view tree to two nullable variables, a MemberApplicationDto and a
 * RespUser.User. Each setter stores its variable, sets that variable's bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock, then
 * writes only the affected values into the views. The remark and user-name edits are two-way:
 * their text watchers copy edited text back into the current DTO, while the phone edit only
 * receives user.phone. The static inflate and bind factories all end in the constructor.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.MemberApplicationDto;
import com.obdeno.resp.RespUser;

public class ApplyItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids of views that carry no bound expression; each value is that view's slot in the array
        // the constructor reads, so slots 4 to 6 hold the two spinners and the description text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sex_spinner, 4);
        sViewsWithIds.put(R.id.card_type_spinner, 5);
        sViewsWithIds.put(R.id.type_desc_txt, 6);
    }
    // views
    @NonNull
    public final Spinner cardTypeSpinner;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText userPhoneEdit;
    @NonNull
    private final EditText remarkEdit;
    @NonNull
    public final Spinner sexSpinner;
    @NonNull
    public final TextView typeDescTxt;
    @NonNull
    public final EditText userName;
    // variables
    @Nullable
    private MemberApplicationDto mMemberDto;
    @Nullable
    private RespUser.User mUser;
    // Inverse Binding Event Handlers
    private InverseBindingListener remarkTextChanged = new InverseBindingListener() {
        // Runs when the remark edit's text changes and writes the text into
        // mMemberDto.applicationRemark; with no DTO set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            String memberDtoApplicationRemark = null;
            // memberDto.applicationRemark
            memberDtoApplicationRemark = TextViewBindingAdapter.getTextString(remarkEdit);
            // memberDto
            MemberApplicationDto memberDto = mMemberDto;

            boolean memberDtoJavaLangObjectNull = false;


            memberDtoJavaLangObjectNull = (memberDto) != (null);
            if (memberDtoJavaLangObjectNull) {


                memberDto.setApplicationRemark(((java.lang.String) (memberDtoApplicationRemark)));
            }
        }
    };
    /**
     * Same pattern for the user-name edit, writing into memberDto.userName; both listeners are
     * attached together only on a full pass with bit 0x4.
     */
    private InverseBindingListener userNameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String memberDtoUserName = null;
            // memberDto.userName
            memberDtoUserName = TextViewBindingAdapter.getTextString(userName);
            // memberDto
            MemberApplicationDto memberDto = mMemberDto;

            boolean memberDtoJavaLangObjectNull = false;


            memberDtoJavaLangObjectNull = (memberDto) != (null);
            if (memberDtoJavaLangObjectNull) {


                memberDto.setUserName(((java.lang.String) (memberDtoUserName)));
            }
        }
    };

    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 memberDto, 0x2
     * user, 0x4 full rebind; invalidateAll in the constructor replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills 7 slots from the inflated tree: tagged views take slots 0 to 3 and the
     * sViewsWithIds entries take 4 to 6; the bound views' tags are then cleared and invalidateAll
     * schedules the first full pass.
     */
    public ApplyItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardTypeSpinner = (Spinner) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userPhoneEdit = (EditText) bindings[2];
        this.userPhoneEdit.setTag(null);
        this.remarkEdit = (EditText) bindings[3];
        this.remarkEdit.setTag(null);
        this.sexSpinner = (Spinner) bindings[4];
        this.typeDescTxt = (TextView) bindings[6];
        this.userName = (EditText) bindings[1];
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment of 0x4 is enough because 0x4 overlaps the masks 0x7, 0x5 and 0x6 in
            // executeBindings, so one pass refreshes every view and also attaches the text
            // watchers.
            mDirtyFlags = 0x4l;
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

    /**
     * Routes by numeric id: 10 goes to setMemberDto, 25 to setUser, and any other id returns false
     * with nothing stored; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setMemberDto((MemberApplicationDto) variable);
        }
        else if (25 == variableId) {
            setUser((RespUser.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the DTO without reading it; its getters run later in executeBindings, and a null DTO
     * sends null to both edits and makes both listeners skip their write-back.
     */
    public void setMemberDto(@Nullable MemberApplicationDto MemberDto) {
        this.mMemberDto = MemberDto;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public MemberApplicationDto getMemberDto() {
        return mMemberDto;
    }
    public void setUser(@Nullable RespUser.User User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public RespUser.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits in one locked step, so a setter running during this pass
     * re-marks its bit for the next pass. Example: after only setUser, dirtyFlags is 0x2, so the
     * 0x6 test passes and the phone edit updates, while the 0x5 and 0x4 tests fail and the remark
     * and name edits are left as typed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read from memberDto : null means memberDto member is null.
        MemberApplicationDto memberDto = mMemberDto;
        // Read from memberDto
        java.lang.String memberDtoApplicationRemark = null;
        // Read from memberDto
        java.lang.String memberDtoUserName = null;
        // Read from user : null means user member is null.
        RespUser.User user = mUser;
        // Read from user
        java.lang.String userPhone = null;

        // 0x7 covers every bit; inside, the DTO is read only when 0x1 or 0x4 is set and the user
        // only when 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x7l) != 0) {


            if ((dirtyFlags & 0x5l) != 0) {

                    if (memberDto != null) {
                        // read memberDto.applicationRemark
                        memberDtoApplicationRemark = memberDto.getApplicationRemark();
                        // read memberDto.userName
                        memberDtoUserName = memberDto.getUserName();
                    }
            }
            if ((dirtyFlags & 0x6l) != 0) {

                    if (user != null) {
                        // read user.phone
                        userPhone = user.phone;
                    }
            }
        }
        if ((dirtyFlags & 0x6l) != 0) {

            TextViewBindingAdapter.setText(this.userPhoneEdit, userPhone);
        }
        if ((dirtyFlags & 0x5l) != 0) {

            TextViewBindingAdapter.setText(this.remarkEdit, memberDtoApplicationRemark);
            TextViewBindingAdapter.setText(this.userName, memberDtoUserName);
        }
        // The watchers are attached only when the full-rebind bit is set, so each edit gets its
        // inverse listener on the pass after invalidateAll and not on every variable change.
        if ((dirtyFlags & 0x4l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.userName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameTextChanged);
        }
    }
    @NonNull
    public static ApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent and attachToRoot through DataBindingUtil lets the new view attach to
        // it, while the LayoutInflater-only overloads inflate with no parent and then call bind.
        return (ApplyItemLayoutBinding)DataBindingUtil.<ApplyItemLayoutBinding>inflate(inflater, R.layout.apply_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.apply_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ApplyItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker string, so a view inflated from a
     * different layout fails here with its actual tag in the message.
     */
    @NonNull
    public static ApplyItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/apply_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyItemLayoutBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1l): memberDto
        flag 1 (0x2l): user
        flag 2 (0x4l): null
    flag mapping end*/
}
