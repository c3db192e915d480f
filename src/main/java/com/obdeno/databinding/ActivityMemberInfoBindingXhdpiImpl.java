/*
 * Performs the same binding as ActivityMemberInfoBindingImpl for the same member-info layout.
 * Setters for the presenter and the user detail mark bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, then writes the nick, phone and email text, the
 * email and modify visibilities, and the modify click listener. The included title bar is observed
 * as local field 0 and is rebound on every pass. Clicks on the modify view reach
 * _internalCallbackOnClick through mCallback and are forwarded to the current presenter, if any.
 */
package com.obdeno.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMemberInfoBindingXhdpiImpl extends ActivityMemberInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total, with the included navi layout in slot 5 under the root in slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"navi"},
            new int[] {5},
            new int[] {com.obdeno.R.layout.navi});
        // Slots 6 to 8 hold views located by resource id. These views receive no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdeno.R.id.ivHead, 6);
        sViewsWithIds.put(com.obdeno.R.id.body, 7);
        sViewsWithIds.put(com.obdeno.R.id.point, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ActivityMemberInfoBindingXhdpiImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into the slot array before delegating to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMemberInfoBindingXhdpiImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. The count 1 refers to the
        // single observed field, the title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.obdeno.databinding.NaviBinding) bindings[5]
            );
        // Drops the tags from the mapped views once they have been captured in the array.
        this.email.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modify.setTag(null);
        this.tel.setTag(null);
        this.tvNick.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the initial full pass, so the views are populated before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit 0x8, which satisfies every
                // check in executeBindings.
                mDirtyFlags = 0x8L;
        }
        userTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work that remains in the included title bar.
        if (userTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 4 route to the presenter and detail setters. Any other id returns false, and
        // a mistyped value throws ClassCastException at the cast.
        if (17 == variableId) {
            setPresenter((com.obdeno.activity.Dong8UserActivity.MyPresenter) variable);
        }
        else if (4 == variableId) {
            setDetail((com.obdeno.resp.UserDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obdeno.activity.Dong8UserActivity.MyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // This bit triggers a rebind but changes no view. The presenter is consulted only when
            // a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable com.obdeno.resp.UserDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x4 is within the 0xc mask, so every detail-driven value is recomputed. A null
            // detail yields the defaults.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the title bar is observed here, and a true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserTitlebar((com.obdeno.databinding.NaviBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserTitlebar(com.obdeno.databinding.NaviBinding UserTitlebar, int fieldId) {
        // Field ids other than 0 are ignored. Bit 0x1 itself gates no step, since the title bar is
        // rebound on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent setter's bit for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailUserName = null;
        com.obdeno.activity.Dong8UserActivity.MyPresenter presenter = mPresenter;
        boolean emailIsEmpty = false;
        boolean emailMissing = false;
        java.lang.String telText = null;
        boolean detailHasPassword = false;
        int emailVisibility = 0;
        java.lang.String emailText = null;
        java.lang.String detailEmail = null;
        int modifyAndroidVisibility = 0;
        com.obdeno.resp.UserDetail detail = mDetail;
        boolean emailIsNull = false;
        java.lang.String detailNick = null;

        if ((dirtyFlags & 0xcL) != 0) {


                // When the detail is null, the strings stay null and hasPassword stays false, so
                // the modify view is hidden.
                if (detail != null) {
                    // read detail.userName
                    detailUserName = detail.getUserName();
                    // read detail.hasPassword
                    detailHasPassword = detail.isHasPassword();
                    // read detail.email
                    detailEmail = detail.getEmail();
                    // read detail.nick
                    detailNick = detail.getNick();
                }
                // The extra bits are local steering flags only and are never stored back.
                if((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= detailHasPassword ? 0x80L : 0x40L;
                }
            // read detail.hasPassword? View#VISIBLE : View#GONE
            modifyAndroidVisibility = ((detailHasPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null email becomes the label plus "null". The view is hidden in that case by
                // the missing-email check.
                emailText = ("邮箱:") + (detailEmail);
                // read detail.email == null
                emailIsNull = (detailEmail) == (null);
                // read detail.userName
                telText = ("手机号码:") + (detailUserName);
                // Bit 0x100 is set only when the email is non-null, so the equals call below never
                // runs on null.
                if((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= emailIsNull ? 0x200L : 0x100L;
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (detailEmail != null) {
                    // read detail.email == ""
                    emailIsEmpty = detailEmail.equals("");
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // read detail.email == null ? true : detail.email == ""
                emailMissing = emailIsNull ? true : emailIsEmpty;
                if((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= emailMissing ? 0x20L : 0x10L;
                }
            // read detail.email == null ? true : detail.email == ""? View#GONE :  View#VISIBLE
            emailVisibility = ((emailMissing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes all five values in a single block whenever the detail changes or a full refresh
        // is set.
        if ((dirtyFlags & 0xcL) != 0) {

            this.email.setVisibility(emailVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, emailText);
            this.modify.setVisibility(modifyAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tel, telText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, detailNick);
        }
        // The listener is set only on a full refresh, because it resolves the presenter when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.modify.setOnClickListener(mCallback);
        }
        // The title bar is executed on every pass regardless of which bits were set.
        executeBindingsOn(userTitlebar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.obdeno.activity.Dong8UserActivity.MyPresenter presenter = mPresenter;



        // A local copy of the presenter avoids a change by another thread between the null test
        // and the call. With no presenter, the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userTitlebar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): detail
        flag 3 (0x8L): null
        flag 4 (0x10L): detail.email == null ? true : detail.email == ""? View#GONE :  View#VISIBLE
        flag 5 (0x20L): detail.email == null ? true : detail.email == ""? View#GONE :  View#VISIBLE
        flag 6 (0x40L): detail.hasPassword? View#VISIBLE : View#GONE
        flag 7 (0x80L): detail.hasPassword? View#VISIBLE : View#GONE
        flag 8 (0x100L): detail.email == null
        flag 9 (0x200L): detail.email == null
    flag mapping end*/
}
