/*
 * Binds the club screen layout to two boolean variables and to the checked state of two radio
 * buttons, turning them into view visibility. Setters, the two radio listeners and the included
 * title binding each OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and updates only the views whose bits are set. Bit 1 marks a
 * title change, 2 groupShow, 4 txtShow, 8 myClubRadio, 16 recommendRadio, and 32 a full refresh.
 * Instances come from the static inflate or bind methods, which check the root view's tag before
 * constructing.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.widget.AutoScrollViewPager;
import com.obdeno.widget.GymListView;

public class ActivityClubBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private boolean mGroupShow;
    private boolean mTxtShow;
    private long mDirtyFlags = -1L;
    @NonNull
    public final RadioGroup clubRadioGroup;
    @Nullable
    public final TopNaviBinding clubTitle;
    @NonNull
    public final GridView gvExerciseType;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final LinearLayout llRefresh;
    @NonNull
    public final GymListView lvMyClub;
    @NonNull
    public final ScrollView mainScrollView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Installed on myClubRadio during the first full bind; each checked change sets dirty bit 8
     * and schedules a rebind, so mboundView3 follows the radio.
     */
    private InverseBindingListener myClubRadioandroidCheckedAttrChanged;
    @NonNull
    public final RadioButton myClubRadio;
    /**
     * Same as the myClubRadio listener, but it sets bit 16, which drives mboundView2.
     */
    private InverseBindingListener recommendRadioandroidCheckedAttrChanged;
    @NonNull
    public final RadioButton recommendRadio;
    @NonNull
    public final TextView tvMclubLogin;
    @NonNull
    public final AutoScrollViewPager vpAd;

    public ActivityClubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.myClubRadioandroidCheckedAttrChanged = new InverseBindingListener() {
            public void onChange() {
                synchronized (ActivityClubBinding.this) {
                    ActivityClubBinding.this.mDirtyFlags |= 8;
                }
                ActivityClubBinding.this.requestRebind();
            }
        };
        this.recommendRadioandroidCheckedAttrChanged = new InverseBindingListener() {
            public void onChange() {
                synchronized (ActivityClubBinding.this) {
                    ActivityClubBinding.this.mDirtyFlags |= 16;
                }
                ActivityClubBinding.this.requestRebind();
            }
        };
        // Finds the 14 bound views by tag and by id; indices 1 to 4 come from layout tags, 5 is
        // the included title, and 6 to 13 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.clubRadioGroup = (RadioGroup) bindings[1];
        // Views located through binding tags have those tags cleared here so they no longer carry
        // binding markers.
        this.clubRadioGroup.setTag(null);
        this.clubTitle = (TopNaviBinding) bindings[5];
        setContainedBinding(this.clubTitle);
        this.gvExerciseType = (GridView) bindings[7];
        this.ivRefresh = (ImageView) bindings[13];
        this.llRefresh = (LinearLayout) bindings[12];
        this.lvMyClub = (GymListView) bindings[11];
        this.mainScrollView = (ScrollView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.myClubRadio = (RadioButton) bindings[10];
        this.recommendRadio = (RadioButton) bindings[9];
        this.tvMclubLogin = (TextView) bindings[4];
        this.tvMclubLogin.setTag(null);
        this.vpAd = (AutoScrollViewPager) bindings[8];
        setRootTag(root);
        // Replaces the initial all-ones flag value with the full-refresh bit, so the first
        // executeBindings sets every visibility and installs the radio listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // The included title is invalidated too, so a full refresh also rebinds the navigation
        // bar.
        this.clubTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the setters and listeners use when they write
            // them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.clubTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Casts the value to Boolean and unboxes it, so a null value throws NullPointerException and a
     * non-Boolean throws ClassCastException; unknown ids return false and change nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setGroupShow(((Boolean) variable).booleanValue());
        } else if (24 == variableId) {
            setTxtShow(((Boolean) variable).booleanValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupShow(boolean GroupShow) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // value.
        this.mGroupShow = GroupShow;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public boolean getGroupShow() {
        return this.mGroupShow;
    }

    public void setTxtShow(boolean TxtShow) {
        this.mTxtShow = TxtShow;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public boolean getTxtShow() {
        return this.mTxtShow;
    }

    /**
     * Only local field 0, the included title binding, is observed; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClubTitle((TopNaviBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeClubTitle(TopNaviBinding ClubTitle, int fieldId) {
        // Any fieldId other than 0 is ignored; fieldId 0 sets bit 1, which schedules a pass that
        // rebinds the title.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean groupShow = this.mGroupShow;
        int groupShowViewVISIBLEViewINVISIBLE = 0;
        int recommendRadioCheckedViewVISIBLEViewINVISIBLE = 0;
        int txtShowViewVISIBLEViewGONE = 0;
        boolean txtShow = this.mTxtShow;
        int myClubRadioCheckedViewVISIBLEViewINVISIBLE = 0;
        // 40 = 32|8: this runs on a full refresh or when myClubRadio's checked state changes.
        // View.INVISIBLE keeps the view's space when hidden.
        if ((40 & dirtyFlags) != 0) {
            boolean myClubRadioChecked = this.myClubRadio.isChecked();
            // Bits 4096 and above only record which branch was taken in the local copy; view
            // updates below test just the lower bits.
            if ((40 & dirtyFlags) != 0) {
                if (myClubRadioChecked) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if (!myClubRadioChecked) {
                myClubRadioCheckedViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        // 34 = 32|2: groupShow false hides clubRadioGroup with INVISIBLE, true leaves it VISIBLE
        // (0).
        if ((34 & dirtyFlags) != 0) {
            if ((34 & dirtyFlags) != 0) {
                if (groupShow) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (!groupShow) {
                groupShowViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        // 48 = 32|16: recommendRadio's checked state decides whether mboundView2 is VISIBLE or
        // INVISIBLE.
        if ((48 & dirtyFlags) != 0) {
            boolean recommendRadioChecked = this.recommendRadio.isChecked();
            if ((48 & dirtyFlags) != 0) {
                if (recommendRadioChecked) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (!recommendRadioChecked) {
                recommendRadioCheckedViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        // 36 = 32|4. With View.GONE, unlike the other views tvMclubLogin gives up its space
        // when hidden.
        if ((36 & dirtyFlags) != 0) {
            if ((36 & dirtyFlags) != 0) {
                if (txtShow) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if (!txtShow) {
                txtShowViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Example: setTxtShow(false) alone leaves dirty = 4, so only the 36 test passes and only
        // tvMclubLogin becomes GONE; 34, 48, 40 and 32 all mask 4 to zero.
        if ((34 & dirtyFlags) != 0) {
            this.clubRadioGroup.setVisibility(groupShowViewVISIBLEViewINVISIBLE);
        }
        if ((48 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(recommendRadioCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((40 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(myClubRadioCheckedViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full refresh, so later partial passes do not reinstall
        // them.
        if ((32 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.myClubRadio, (CompoundButton.OnCheckedChangeListener) null, this.myClubRadioandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.recommendRadio, (CompoundButton.OnCheckedChangeListener) null, this.recommendRadioandroidCheckedAttrChanged);
        }
        if ((36 & dirtyFlags) != 0) {
            this.tvMclubLogin.setVisibility(txtShowViewVISIBLEViewGONE);
        }
        // The included title's bindings run on every pass, whatever bits were set.
        executeBindingsOn(this.clubTitle);
    }

    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClubBinding) DataBindingUtil.inflate(inflater, R.layout.activity_club, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_club, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; a view inflated from another layout, or lacking
        // the tag, throws RuntimeException.
        if ("layout/activity_club_0".equals(view.getTag())) {
            return new ActivityClubBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Root slot 0 includes the top_navi layout, whose binding is stored at index 5.
        sIncludes.setIncludes(0, new String[]{"top_navi"}, new int[]{5}, new int[]{R.layout.top_navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_scroll_view, 6);
        sViewsWithIds.put(R.id.gv_exercise_type, 7);
        sViewsWithIds.put(R.id.vp_ad, 8);
        sViewsWithIds.put(R.id.recommendRadio, 9);
        sViewsWithIds.put(R.id.myClubRadio, 10);
        sViewsWithIds.put(R.id.lv_my_club, 11);
        sViewsWithIds.put(R.id.ll_refresh, 12);
        sViewsWithIds.put(R.id.iv_refresh, 13);
    }
}
