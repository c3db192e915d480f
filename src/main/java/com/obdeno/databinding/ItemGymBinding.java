/*
 * Shows one Gym's club name, address and price in the item_gym row. setGym records bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings reads the gym's fields
 * directly and writes three TextViews when either bit is set. The list, image, reservation and
 * member-only views are only exposed by id, so callers can fill them in.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.vo.Gym;

public class ItemGymBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids place the views that carry no bound expressions into slots 4 to 8. Slots 0 to
        // 3 hold the root and the three bound text views.
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.club_discount_list, 6);
        sViewsWithIds.put(R.id.reservation, 7);
        sViewsWithIds.put(R.id.member_only_pay, 8);
    }

    @NonNull
    public final ListView clubDiscountList;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView memberOnlyPay;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView reservation;
    @NonNull
    public final TextView title;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private Gym mGym;
    /**
     * Bit 0x1 means gym changed and 0x2 means a full invalidate. The field starts at -1 so the
     * binding reports pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGymBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means the Gym is not observed. Changing its fields after setGym
        // shows nothing until setGym or invalidateAll is called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clubDiscountList = (ListView) bindings[6];
        this.distance = (TextView) bindings[2];
        this.distance.setTag(null);
        this.img = (ImageView) bindings[5];
        this.layout = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberOnlyPay = (TextView) bindings[8];
        this.price = (TextView) bindings[3];
        this.price.setTag(null);
        this.reservation = (TextView) bindings[7];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // request to binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 matches the id passed to notifyPropertyChanged in setGym. Any other id returns
        // false and is ignored.
        if (8 == variableId) {
            setGym((Gym) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGym(@Nullable Gym Gym) {
        this.mGym = Gym;
        synchronized (this) {
            // setGym's bit 0x1 falls inside mask 0x3, so any new gym, including null, rewrites all
            // three bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public Gym getGym() {
        return mGym;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setGym call made during the pass queues
            // a new rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gymClubName = null;
        String gymPriceText = null;
        String gymPrice = null;
        Gym gym = mGym;
        String gymAddress = null;


        // For example, after setGym the flags are 0x1, and 0x1 & 0x3 is nonzero. After the
        // constructor's invalidateAll they are 0x2, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {


            // When gym is null, the name and address stay null, and the price text becomes the
            // currency prefix followed by "null".
            if (gym != null) {
                // read gym.clubName
                gymClubName = gym.clubName;
                // read gym.address
                gymAddress = gym.address;
                // read gym.price
                gymPrice = gym.price;
            }


            // read ("¥") + (gym.price)
            gymPriceText = ("¥") + (gymPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The view named distance receives the gym's address, not a distance.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distance, gymAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, gymPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, gymClubName);
        }
    }

    @NonNull
    public static ItemGymBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGymBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGymBinding) DataBindingUtil.<ItemGymBinding>inflate(inflater, R.layout.item_gym, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGymBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGymBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then checked by bind, so it must carry the
        // item_gym root tag.
        return bind(inflater.inflate(R.layout.item_gym, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGymBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGymBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag is rejected with a RuntimeException showing the tag
        // it actually had.
        if (!"layout/item_gym_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGymBinding(bindingComponent, view);
    }
}
