/*
 * Builds the gym detail screen's binding from a 15-slot array. Slots 0 to 10 are tagged views of
 * this layout, slots 11 and 12 the bindings of the included head and apply-card layouts, and slots
 * 13 and 14 the pager and grid found by id. Setting gym or presenter sets a dirty bit and requests
 * a rebind. executeBindings then applies only the parts those bits select and always runs the two
 * included bindings. Clicks from the five clickable views all go through one callback to the
 * presenter set at click time.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.resp.vo.Gym;

/**
 * Binds activity_gym_detail: the club's name, address, phone and description from gym, the
 * clicks of back, collect, address, phone and description to the presenter, which the apply-card
 * include gets too. Bit 1 gym, 2 presenter, 4 full rebind.
 */
public class ActivityGymDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 is the slot count; both includes sit inside slot 4, the inner LinearLayout, and their
        // bindings fill slots 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, new String[]{"gym_detail_head", "layout_apply_card"}, new int[]{11, 12},
                new int[]{R.layout.gym_detail_head, R.layout.layout_apply_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 13);
        sViewsWithIds.put(R.id.gv_exercise_type_info, 14);
    }

    @NonNull
    public final LinearLayout addr;
    @NonNull
    public final LayoutApplyCardBinding applyCard;
    @NonNull
    public final LinearLayout detail;
    @NonNull
    public final GridView gvExerciseTypeInfo;
    @NonNull
    public final GymDetailHeadBinding gymDetail;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final LinearLayout tel;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvClubName;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRightGymDetail;
    @NonNull
    public final ViewPager vp;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;
    @Nullable
    private Gym mGym;
    @Nullable
    private ClubDetailActivity.MyPresenter mPresenter;
    @NonNull
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public ActivityGymDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.ivLeft = (ImageView) bindings[1];
        this.tvClubName = (TextView) bindings[2];
        this.tvRightGymDetail = (TextView) bindings[3];
        this.mboundView4 = (LinearLayout) bindings[4];
        this.addr = (LinearLayout) bindings[5];
        this.tvAddress = (TextView) bindings[6];
        this.tel = (LinearLayout) bindings[7];
        this.tvPhone = (TextView) bindings[8];
        this.detail = (LinearLayout) bindings[9];
        this.tvDescription = (TextView) bindings[10];
        // Clears the tags that mapBindings used to locate views 0 to 10, now that each is held in
        // a field.
        for (int i = 0; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.gymDetail = (GymDetailHeadBinding) bindings[11];
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.gymDetail);
        this.applyCard = (LayoutApplyCardBinding) bindings[12];
        setContainedBinding(this.applyCard);
        this.vp = (ViewPager) bindings[13];
        this.gvExerciseTypeInfo = (GridView) bindings[14];
        setRootTag(root);
        // A single callback with source id 1 serves all five clickable views; the presenter tells
        // them apart by the view passed in.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit; the included bindings keep their own flags, so they are
            // invalidated separately.
            mDirtyFlags = 4;
        }
        gymDetail.invalidateAll();
        applyCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen.
        return gymDetail.hasPendingBindings() || applyCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 8 routes to setGym and id 17 to setPresenter; any other id is rejected with false.
        if (8 == variableId) {
            setGym((Gym) variable);
        } else if (17 == variableId) {
            setPresenter((ClubDetailActivity.MyPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setGym(@Nullable Gym gym) {
        this.mGym = gym;
        synchronized (this) {
            // Bit 1 selects only the four gym texts. For example, with dirty 1, (1 & 5) is nonzero
            // so the texts update, while (1 & 6) and (1 & 4) are zero, so the presenter and
            // listeners are left alone.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public Gym getGym() {
        return mGym;
    }

    public void setPresenter(@Nullable ClubDetailActivity.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 2 only pushes the presenter into the apply-card include; the listeners here need
            // no update because they read mPresenter when clicked.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public ClubDetailActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gym gym = mGym;
        // A null gym writes null to all four texts, clearing them rather than leaving the previous
        // gym's values.
        if ((dirtyFlags & (1 | 4)) != 0) {
            TextViewBindingAdapter.setText(this.tvClubName, gym == null ? null : gym.clubName);
            TextViewBindingAdapter.setText(this.tvAddress, gym == null ? null : gym.address);
            TextViewBindingAdapter.setText(this.tvPhone, gym == null ? null : gym.phone);
            TextViewBindingAdapter.setText(this.tvDescription, gym == null ? null : gym.description);
        }
        if ((dirtyFlags & (2 | 4)) != 0) {
            // applyCard gets the same presenter, null included, both on presenter changes and on
            // any full rebind.
            this.applyCard.setPresenter(mPresenter);
        }
        if ((dirtyFlags & 4) != 0) {
            this.ivLeft.setOnClickListener(mCallback);
            this.tvRightGymDetail.setOnClickListener(mCallback);
            this.addr.setOnClickListener(mCallback);
            this.tel.setOnClickListener(mCallback);
            this.detail.setOnClickListener(mCallback);
        }
        // The includes are bound on every pass, even when none of this binding's own bits were
        // set.
        executeBindingsOn(gymDetail);
        executeBindingsOn(applyCard);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A local copy, so the null check and the call see the same presenter.
        ClubDetailActivity.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityGymDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGymDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and lets DataBindingUtil create the binding, attaching the result to
        // root only if attachToRoot is set.
        return (ActivityGymDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gym_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGymDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGymDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, then binds it
        // through the tag check below.
        return bind(inflater.inflate(R.layout.activity_gym_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGymDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGymDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, or a null tag,
        // fails with a RuntimeException that names the tag found.
        if (!"layout/activity_gym_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGymDetailBinding(bindingComponent, view);
    }
}
