/*
 * Binds a HealthResult and a text string to three TextViews in the health_adapter_layout row. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and rewrites only the views whose inputs
 * changed. The static inflate and bind factories either create the views or wrap an existing root
 * whose tag matches. The constructor marks everything dirty, so the first pass fills all three
 * views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.HealthResult;

public class HealthAdapterLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private String mTextStr;
    @Nullable
    private HealthResult mData;
    /**
     * Bit 0x1 means textStr changed, 0x2 means data changed and 0x4 means a full invalidate. The
     * field starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * pass clears it.
     */
    private long mDirtyFlags = -1L;

    public HealthAdapterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root into a 4-slot array holding the root layout in slot 0 and the
        // three text views in slots 1 to 3. There are no includes and no id-only views, which is
        // why both static tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // request to binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with 0x4. Because 0x4 is inside both
            // masks 0x5 and 0x6, the next executeBindings rewrites all three views.
            mDirtyFlags = 0x4L;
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
        // The ids 20 and 3 match the ids passed to notifyPropertyChanged in setTextStr and
        // setData. Any other id leaves both fields untouched and returns false.
        if (20 == variableId) {
            setTextStr((String) variable);
        } else if (3 == variableId) {
            setData((HealthResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextStr(@Nullable String TextStr) {
        this.mTextStr = TextStr;
        synchronized (this) {
            // Bit 0x1 is tested with mask 0x5 in executeBindings, so a new textStr refreshes only
            // the module text view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public String getTextStr() {
        return mTextStr;
    }

    public void setData(@Nullable HealthResult Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x2 is tested with mask 0x6, so new data refreshes the order number and test
            // date views but not the module view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public HealthResult getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so nothing is observed and every field
        // change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter call made while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderNo = null;
        java.lang.String orderNoText = null;
        java.lang.String testDateText = null;
        java.lang.String moduleText = null;
        java.lang.String textStr = mTextStr;
        java.lang.String testDate = null;
        com.obdeno.resp.HealthResult data = mData;

        // For example, after setTextStr("A") the flags are 0x1. Since 0x1 & 0x5 is nonzero,
        // moduleText becomes the fixed label plus "A". Since 0x1 & 0x6 is zero, the other views
        // stay as they are. A null textStr shows the label followed by "null" because of string
        // concatenation.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ("检测模块：") + (textStr)
            moduleText = ("检测模块：") + (textStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // When data is null, testDate and orderNo stay null, so both views show their label
            // followed by "null".
            if (data != null) {
                // read data.testDate
                testDate = data.getTestDate();
                // read data.orderNo
                orderNo = data.getOrderNo();
            }


            // read ("检测时间：") + (data.testDate)
            testDateText = ("检测时间：") + (testDate);
            // read ("检测单号：") + (data.orderNo)
            orderNoText = ("检测单号：") + (orderNo);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView1 receives the order number text and mboundView2 receives the test date
            // text, matching the layout slots mapped in the constructor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderNoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, testDateText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, moduleText);
        }
    }

    @NonNull
    public static HealthAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HealthAdapterLayoutBinding) DataBindingUtil.<HealthAdapterLayoutBinding>inflate(inflater, R.layout.health_adapter_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HealthAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so no parent layout params apply, and the result
        // still passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.health_adapter_layout, null, false), bindingComponent);
    }

    @NonNull
    public static HealthAdapterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthAdapterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted. Any other view throws
        // a RuntimeException that shows the tag it actually had.
        if (!"layout/health_adapter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HealthAdapterLayoutBinding(bindingComponent, view);
    }
}
