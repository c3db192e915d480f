/*
 * Shows one MemberApplicationDto as a read-only row in apply_record_layout. setRecord stores the
 * record and sets bit 0x1; executeBindings takes and clears the dirty bits, reads five getters and
 * fills five text views, putting fixed labels before the date, card type and remark. The remark
 * view is made INVISIBLE when the remark is null. No listener is attached, so edits never flow
 * from the views back into the record.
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
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.MemberApplicationDto;

public class ApplyRecordLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView applyClub;
    @NonNull
    public final TextView applyDate;
    @NonNull
    public final TextView applyState;
    @NonNull
    public final TextView applyType;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView otherInfo;
    // variables
    @Nullable
    private MemberApplicationDto mRecord;

    private long mDirtyFlags = -1;

    public ApplyRecordLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // No ids are listed separately, so all six slots come from tagged views: the root in slot
        // 0 and the five text views in slots 1 to 5, each with its tag cleared once captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.applyClub = (TextView) bindings[1];
        this.applyClub.setTag(null);
        this.applyDate = (TextView) bindings[2];
        this.applyDate.setTag(null);
        this.applyState = (TextView) bindings[4];
        this.applyState.setTag(null);
        this.applyType = (TextView) bindings[3];
        this.applyType.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otherInfo = (TextView) bindings[5];
        this.otherInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit; it matches the 0x3 mask in executeBindings, so the
            // first pass fills every view even before a record is set.
            mDirtyFlags = 0x2l;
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
     * Accepts only id 18, which goes to setRecord; any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setRecord((MemberApplicationDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not read the record; because this binding observes no fields of it, a later change
     * inside the same object reaches the views only after another setRecord or invalidateAll.
     */
    public void setRecord(@Nullable MemberApplicationDto Record) {
        this.mRecord = Record;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public MemberApplicationDto getRecord() {
        return mRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears mDirtyFlags under the lock, then computes every display value when
        // either bit 0x1 or bit 0x2 was set.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordCreateTimeText = null;
        java.lang.String recordMemKindNameText = null;
        java.lang.String recordRemarkText = null;
        // Read from record : null means record member is null.
        MemberApplicationDto record = mRecord;
        // read record.getStatusDesc()
        java.lang.String recordGetStatusDesc = null;
        // read record.getRemark()
        java.lang.String recordGetRemark = null;
        // read record.getMemKindName()
        java.lang.String recordGetMemKindName = null;
        // read record.getCreateTime()
        java.lang.String recordGetCreateTime = null;
        // read record.getClubName()
        java.lang.String recordGetClubName = null;
        int otherInfoVisibility = 0;
        boolean recordRemarkNull = false;

        if ((dirtyFlags & 0x3l) != 0) {

                // With a null record all five getter results stay null, so recordRemarkNull
                // becomes true and the remark view is made INVISIBLE.
                if (record != null) {
                    // read record.getStatusDesc()
                    recordGetStatusDesc = record.getStatusDesc();
                    // read record.getRemark()
                    recordGetRemark = record.getRemark();
                    // read record.getMemKindName()
                    recordGetMemKindName = record.getMemKindName();
                    // read record.getCreateTime()
                    recordGetCreateTime = record.getCreateTime();
                    // read record.getClubName()
                    recordGetClubName = record.getClubName();
                }


                // read record.getRemark() == null
                recordRemarkNull = (recordGetRemark) == (null);

                // Labels are joined by string concatenation; for a card type name Gold the type
                // view shows the card-type label directly followed by Gold.
                recordRemarkText = "备注:" + recordGetRemark;
                recordMemKindNameText = "会员卡类型:" + recordGetMemKindName;
                recordCreateTimeText = "申请日期:" + recordGetCreateTime;
            if((dirtyFlags & 0x3l) != 0) {
                if(recordRemarkNull) {
                        dirtyFlags |= 0x8l;
                }
                else {
                        dirtyFlags |= 0x4l;
                }
            }


            // INVISIBLE rather than GONE keeps the remark view's space in the layout, so the row
            // reserves that space whether or not a remark exists.
            if (recordRemarkNull) {
                otherInfoVisibility = View.INVISIBLE;
            } else {
                otherInfoVisibility = View.VISIBLE;
            }
        }

        // All five views and the remark visibility are written together, so any record change or
        // full rebind refreshes every one of them.
        if ((dirtyFlags & 0x3l) != 0) {

            TextViewBindingAdapter.setText(this.applyClub, recordGetClubName);
            TextViewBindingAdapter.setText(this.applyDate, recordCreateTimeText);
            TextViewBindingAdapter.setText(this.applyState, recordGetStatusDesc);
            TextViewBindingAdapter.setText(this.applyType, recordMemKindNameText);
            this.otherInfo.setVisibility(otherInfoVisibility);
            TextViewBindingAdapter.setText(this.otherInfo, recordRemarkText);
        }
    }
    @NonNull
    public static ApplyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ApplyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ApplyRecordLayoutBinding)DataBindingUtil.<ApplyRecordLayoutBinding>inflate(inflater, R.layout.apply_record_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ApplyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ApplyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.apply_record_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ApplyRecordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ApplyRecordLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's marker tag, which stops a view from another
        // layout being bound to these fields.
        if (!"layout/apply_record_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyRecordLayoutBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1l): record
        flag 1 (0x2l): null
        flag 2 (0x4l): record.getRemark() != null
        flag 3 (0x8l): record.getRemark() == null
    flag mapping end*/
}
