/*
 * Binds the reservation screen layout, which has no variables and no expressions. It only captures
 * the date row and the place list by id and hosts an included navi binding. Each binding step
 * (invalidate, pending check, execute) is passed on to that navi child. When the child changes,
 * onFieldChange sets bit 1, which schedules a pass that just re-executes it.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdeno.R;

/** Binds activity_reservation. No variables. Bit 1 = navi include changed, bit 2 = full rebind. */
public class ActivityReservationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final ListView lvSelectPlace;
    @Nullable
    public final NaviBinding reservationTitle;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Navi is included directly under the root, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{1}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_date, 2);
        // The date row and the list are referenced by id only, in slots 2 and 3.
        sViewsWithIds.put(R.id.lv_select_place, 3);
    }

    public ActivityReservationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the navi include, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is bound by this layout, so it is the one view whose layout tag is
        // cleared; the id-only views get no such call.
        this.mboundView0.setTag(null);
        this.reservationTitle = (NaviBinding) bindings[1];
        setContainedBinding(this.reservationTitle);
        this.llDate = (LinearLayout) bindings[2];
        this.lvSelectPlace = (ListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; apart from the navi child, no view here depends on it.
            this.mDirtyFlags = 2L;
        }
        this.reservationTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending bindings count even when this binding's own flags are zero.
        return this.reservationTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 of local field 0 is a change to the navi binding as a whole; bit 1 makes the
        // next pass re-execute it.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // The flags are cleared without being read because nothing here is set from them; the only
        // work is the child below.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.reservationTitle);
    }

    @NonNull
    public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which builds this class for the layout; the result is
        // cast to this type.
        return (ActivityReservationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reservation, root, attachToRoot);
    }

    @NonNull
    public static ActivityReservationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReservationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its tag in
        // the message.
        if ("layout/activity_reservation_0".equals(view.getTag())) {
            return new ActivityReservationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
