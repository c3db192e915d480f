/*
 * Fills the member info screen from a user detail: the nickname, a phone line and an email line.
 * The email row is hidden when there is no email, and the modify view is shown only when the user
 * has a password. The constructor maps the view tree into nine slots, passes the found views up to
 * the base class, creates the click callback and marks everything dirty. setDetail and
 * setPresenter store their values, set dirty bits 4 and 2 and request a rebind; executeBindings
 * clears the bits under the lock and rewrites the views for the bits it finds. Clicks on the
 * modify view return through _internalCallbackOnClick to the presenter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.Dong8UserActivity;
import com.obdeno.resp.UserDetail;

public class ActivityMemberInfoBindingHdpiImpl extends ActivityMemberInfoBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the title bar changed, 2 the presenter was set, 4 the detail was set and 8 is
     * set by invalidateAll. Bits 0x10 to 0x200 are set only on the local copy during a pass, to
     * record which branch was taken. The field starts at -1, so the first pass treats everything
     * as dirty.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserDetail detail = this.mDetail;
        String telText = null;
        String emailText = null;
        String detailNick = null;
        String detailEmail = null;
        String detailUserName = null;
        boolean detailHasPassword = false;
        boolean emailIsNull = false;
        boolean emailIsEmpty = false;
        int modifyVisibility = 0;
        int emailVisibility = 0;
        // Mask 0xc covers bits 4 and 8, so a new detail or invalidateAll recomputes the text and
        // visibility; a presenter change alone (bit 2) does not.
        if ((dirtyFlags & 0xc) != 0) {
            // A null detail leaves hasPassword false and every string null, so the modify view and
            // the email row are hidden and the phone line ends in the text null.
            if (detail != null) {
                detailHasPassword = detail.isHasPassword();
                detailEmail = detail.getEmail();
                detailUserName = detail.getUserName();
                detailNick = detail.getNick();
            }
            if ((dirtyFlags & 0xc) != 0) {
                if (detailHasPassword) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            // the modify button is shown only when a password is set
            modifyVisibility = detailHasPassword ? View.VISIBLE : View.GONE;
            emailText = "邮箱:" + detailEmail;
            emailIsNull = detailEmail == null;
            telText = "手机号码:" + detailUserName;
            if ((dirtyFlags & 0xc) != 0) {
                if (emailIsNull) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
        }
        // The empty check runs only when the email was found non-null above (bit 0x100), so equals
        // is never called on null.
        if ((dirtyFlags & 0x100) != 0 && detailEmail != null) {
            emailIsEmpty = detailEmail.equals("");
        }
        if ((dirtyFlags & 0xc) != 0) {
            // The email counts as missing when it is null or empty: null gives true directly,
            // otherwise the equals result decides, so an empty string also hides the row.
            boolean emailMissing = emailIsNull ? true : emailIsEmpty;
            if ((dirtyFlags & 0xc) != 0) {
                if (emailMissing) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            // the email line is hidden when there is no email
            emailVisibility = emailMissing ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xc) != 0) {
            this.email.setVisibility(emailVisibility);
            TextViewBindingAdapter.setText(this.email, emailText);
            this.modify.setVisibility(modifyVisibility);
            TextViewBindingAdapter.setText(this.tel, telText);
            TextViewBindingAdapter.setText(this.tvNick, detailNick);
        }
        // The click listener is attached only on a full invalidate (bit 8), which the constructor
        // triggers once; it needs no reattaching because it reads the presenter at click time.
        if ((dirtyFlags & 8) != 0) {
            this.modify.setOnClickListener(this.mCallback2);
        }
        executeBindingsOn(this.userTitlebar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.userTitlebar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.userTitlebar.invalidateAll();
        requestRebind();
    }

    static {
        // Nine slots: the root at 0, the bound views at 1 to 4, the included navi at 5 and the
        // id-only views at 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{5}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.body, 7);
        sViewsWithIds.put(R.id.point, 8);
    }

    public ActivityMemberInfoBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the base constructor, so it is computed in this delegating
        // call and passed in as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMemberInfoBindingHdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must follow the base constructor's parameter order: body 7, email 3,
        // head 6, modify 4, point 8, tel 2, nick 1 and title bar 5.
        super(bindingComponent, root, 1, (TextView) bindings[7], (TextView) bindings[3], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (NaviBinding) bindings[5]);
        this.email.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modify.setTag(null);
        this.tel.setTag(null);
        this.tvNick.setTag(null);
        setRootTag(root);
        // Source id 1 is the value passed back to _internalCallbackOnClick.
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 17 sets the presenter and id 4 sets the detail; any other id returns false.
        if (17 == variableId) {
            setPresenter((Dong8UserActivity.MyPresenter) variable);
        } else if (4 != variableId) {
            return false;
        } else {
            setDetail((UserDetail) variable);
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable Dong8UserActivity.MyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable UserDetail Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserTitlebar((NaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 for field id 0 only and returns true, so a rebind runs; executeBindings does not
     * test this bit, and the pass only reaches the title bar.
     */
    private boolean onChangeUserTitlebar(NaviBinding userTitlebar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Dong8UserActivity.MyPresenter presenter = this.mPresenter;
        boolean presenterJavaLangObjectNull = presenter != null;
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
}
