/*
 * Binds the user center screen's views to a nullable presenter and a nullable user profile. The
 * constructor looks up every view by slot index, gives each clickable row its own click callback
 * with a source id from 1 to 9, and triggers a full first bind. setPresenter and setUser store the
 * value, set a dirty bit under the object's lock and ask for a rebind. executeBindings then takes
 * and clears the bits, and uses them to choose between the login prompt and the nickname line and
 * whether to attach the click listeners. Every click goes through _internalCallbackOnClick, which
 * reads the presenter at click time and passes the clicked view to it.
 */
package com.obdeno.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdeno.R;

/**
 * Implementing the callback Listener lets each click callback built in the constructor call back
 * into _internalCallbackOnClick on this object, with the source id it was created with.
 */
public class ActivityUserCenterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null here means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, from 12 to 17. These views
        // take no binding expressions, so the constructor reads them but does not clear their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ScrollView, 12);
        sViewsWithIds.put(R.id.personal_image, 13);
        sViewsWithIds.put(R.id.my_wallet_ll, 14);
        sViewsWithIds.put(R.id.myWallet, 15);
        sViewsWithIds.put(R.id.my_evelope_ll, 16);
        sViewsWithIds.put(R.id.myEvelope, 17);
    }
    // views
        @NonNull
        public final android.widget.ScrollView ScrollView;
    @NonNull
    public final android.widget.TextView clickToLogin;
    @NonNull
    public final android.widget.TextView info;
        @NonNull
        public final android.widget.LinearLayout logout;
    /**
     * The layout's root view, in slot 0. It is private because callers reach it through the
     * binding's root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
        @NonNull
        public final android.widget.LinearLayout member;
        @NonNull
        public final android.widget.LinearLayout myClub;
        @NonNull
        public final android.widget.TextView myEvelope;
        @NonNull
        public final android.widget.LinearLayout myEvelopeLl;
        @NonNull
        public final android.widget.LinearLayout myHealth;
        @NonNull
        public final android.widget.LinearLayout myNews;
        @NonNull
        public final android.widget.TextView myWallet;
        @NonNull
        public final android.widget.LinearLayout myWalletLl;
        @NonNull
        public final android.widget.LinearLayout order;
        @NonNull
        public final android.widget.ImageView personalImage;
        @NonNull
        public final android.widget.LinearLayout tvAbout;
        @NonNull
        public final android.widget.LinearLayout update;
    @NonNull
    public final android.widget.RelativeLayout userInfo;
    // variables
        @Nullable
        private com.obdeno.activity.UserCenterActivity.MyPresenter mPresenter;
        @Nullable
        private com.obdeno.resp.UserDetail mUser;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ActivityUserCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the number of slots, 0 through 17. Slots 0 to 11 hold views that carry binding
        // tags, and slots 12 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ScrollView = (android.widget.ScrollView) bindings[12];
        this.clickToLogin = (android.widget.TextView) bindings[2];
        // The tag is cleared once the view has been found by its slot, so it no longer holds a
        // binding marker. The same is done for each tagged view below.
        this.clickToLogin.setTag(null);
        this.info = (android.widget.TextView) bindings[3];
        this.info.setTag(null);
        this.logout = (android.widget.LinearLayout) bindings[11];
        this.logout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.member = (android.widget.LinearLayout) bindings[5];
        this.member.setTag(null);
        this.myClub = (android.widget.LinearLayout) bindings[6];
        this.myClub.setTag(null);
        this.myEvelope = (android.widget.TextView) bindings[17];
        this.myEvelopeLl = (android.widget.LinearLayout) bindings[16];
        this.myHealth = (android.widget.LinearLayout) bindings[7];
        this.myHealth.setTag(null);
        this.myNews = (android.widget.LinearLayout) bindings[8];
        this.myNews.setTag(null);
        this.myWallet = (android.widget.TextView) bindings[15];
        this.myWalletLl = (android.widget.LinearLayout) bindings[14];
        this.order = (android.widget.LinearLayout) bindings[4];
        this.order.setTag(null);
        this.personalImage = (android.widget.ImageView) bindings[13];
        this.tvAbout = (android.widget.LinearLayout) bindings[10];
        this.tvAbout.setTag(null);
        this.update = (android.widget.LinearLayout) bindings[9];
        this.update.setTag(null);
        this.userInfo = (android.widget.RelativeLayout) bindings[1];
        this.userInfo.setTag(null);
        // Records this binding on the root view, so the view can later be mapped back to this
        // binding object.
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback59 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback62 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback63 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback58 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback61 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Sets up the first pass, so the visibility, the nickname and all the click listeners are
        // applied even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the value 0x4 replaces any pending bits, including the
                // all-ones value the field starts with. Because 0x4 is in both the 0x6 and 0x4
                // masks of executeBindings, a full pass redoes both the user-dependent views and
                // the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock the setters and executeBindings use, so it never
        // reads the flags while another thread is changing them.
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
        // 17 and 25 are the property ids these setters also pass to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false. A value of the wrong type makes
        // the cast throw a ClassCastException.
        if (17 == variableId) {
            setPresenter((com.obdeno.activity.UserCenterActivity.MyPresenter) variable);
        }
        else if (25 == variableId) {
            setUser((com.obdeno.resp.UserDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obdeno.activity.UserCenterActivity.MyPresenter Presenter) {
        // Bit 0x1 is not in either mask of executeBindings, so a new presenter causes no view
        // updates. The click path reads mPresenter on each click, so the new presenter takes
        // effect from the next click onward.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.obdeno.activity.UserCenterActivity.MyPresenter getPresenter() {
        return mPresenter;
    }
    public void setUser(@Nullable com.obdeno.resp.UserDetail User) {
        // The field is written before the bit is set, so the rebind that the bit causes reads the
        // new user.
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so this causes the login prompt, the info line and its
            // text to be refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public com.obdeno.resp.UserDetail getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields to observe, so no field change ever marks
        // this binding dirty. Only the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs while the
            // views are being updated sets fresh bits, and those are handled on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass uses one consistent presenter and
        // user even if a setter runs during it.
        com.obdeno.activity.UserCenterActivity.MyPresenter presenter = mPresenter;
        java.lang.String userNick = null;
        int infoVisibility = 0;
        com.obdeno.resp.UserDetail user = mUser;
        boolean userIsNull = false;
        boolean userNotNull = false;
        int clickToLoginVisibility = 0;

        // 0x6 is the user bit (0x2) combined with the full-bind bit (0x4). Either one makes the
        // user-dependent values be computed again.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read user == null
                    userIsNull = (user) == (null);
                    // read user != null
                    userNotNull = (user) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(userIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // With no user, userNick stays null, and that null is passed to setText below.
                if (user != null) {
                    // read user.nick
                    userNick = user.getNick();
                }

                    // read user == null ? View.VISIBLE : View.GONE
                    clickToLoginVisibility = userIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read user != null ? View.VISIBLE : View.GONE
                    infoVisibility = userNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.clickToLogin.setVisibility(clickToLoginVisibility);
            this.info.setVisibility(infoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.info, userNick);
        }
        // The listeners are attached only on a full pass, because the callback fields are final
        // and never change after construction. Setting a user or a presenter leaves the listeners
        // as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: userInfo 1, order 2, member 3, myClub 4, myHealth 5, myNews 6,
            // update 7, tvAbout 8, logout 9.
            this.logout.setOnClickListener(mCallback63);
            this.member.setOnClickListener(mCallback57);
            this.myClub.setOnClickListener(mCallback58);
            this.myHealth.setOnClickListener(mCallback59);
            this.myNews.setOnClickListener(mCallback60);
            this.order.setOnClickListener(mCallback56);
            this.tvAbout.setOnClickListener(mCallback62);
            this.update.setOnClickListener(mCallback61);
            this.userInfo.setOnClickListener(mCallback55);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obdeno.activity.UserCenterActivity.MyPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Every case does the same thing: if a presenter is set, it gets the clicked view; if none
        // is set, the click is ignored. An id outside 1 to 9 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // The clicked view is passed on as it is, so the presenter must tell the rows
                    // apart from the view itself.
                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
            case 9: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
               break;
            }
        }
    }
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout and returns its binding, optionally attaching it to the given
        // parent. The cast narrows the result to this binding type.
        return (ActivityUserCenterBinding)android.databinding.DataBindingUtil.<ActivityUserCenterBinding>inflate(inflater, com.obdeno.R.layout.activity_user_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and the result then goes through bind, so it
        // passes the same tag check.
        return bind(inflater.inflate(com.obdeno.R.layout.activity_user_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserCenterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. Passing a view inflated from any other
        // layout, or one whose tag was changed, throws a RuntimeException that includes the tag it
        // found.
        if (!"layout/activity_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserCenterBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flag 3 (0x8L): user != null ? View.VISIBLE : View.GONE, false branch
        flag 4 (0x10L): user != null ? View.VISIBLE : View.GONE, true branch
        flag 5 (0x20L): user == null ? View.VISIBLE : View.GONE, false branch
        flag 6 (0x40L): user == null ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
