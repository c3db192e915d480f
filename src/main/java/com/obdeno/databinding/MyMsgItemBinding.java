/*
 * Shows one message as a list item. A title TextView and a content TextView are filled from the
 * held message, and a time TextView is located but never written by this class. setMsg stores the
 * message, sets dirty bit 0x1 and requests a rebind, and invalidation sets bit 0x2.
 * executeBindings copies the title and content into their views when either bit is set. The static
 * inflate and bind methods create the view tree or wrap an existing one after checking its root
 * tag.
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
import com.obdeno.resp.vo.BaseResultMsg;

public class MyMsgItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The time view is found by its android id rather than by a binding tag, so it is
        // registered here for slot 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView tvMsgContent;
    @NonNull
    public final TextView tvMsgTime;
    @NonNull
    public final TextView tvMsgTitle;
    // variables
    @Nullable
    private BaseResultMsg.Msg mMsg;

    public MyMsgItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 4 slots: 0 the root, 1 the title, 2 the content, each found by tag, and 3 the time
        // view, found by id. That is why the time view gets no setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsgContent = (TextView) bindings[2];
        this.tvMsgContent.setTag(null);
        this.tvMsgTime = (TextView) bindings[3];
        this.tvMsgTitle = (TextView) bindings[1];
        this.tvMsgTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2 set, which is inside the 0x3 mask, so the first pass writes
                // both texts even with no message.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Accepts only id 12, the id setMsg reports; other ids return false and change nothing.
        if (12 == variableId) {
            setMsg((BaseResultMsg.Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(@Nullable BaseResultMsg.Msg Msg) {
        // The views pick up the message's fields only on the next pass, so later edits to the same
        // object need another setMsg or invalidateAll.
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public BaseResultMsg.Msg getMsg() {
        return mMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen together under the lock, so a setMsg made during a pass
        // leaves bit 0x1 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgContent = null;
        java.lang.String msgTitle = null;
        BaseResultMsg.Msg msg = mMsg;

        // With a null message both strings stay null and the two TextViews are given null text.
        // Otherwise the title and content are copied as they are, with no prefix.
        if ((dirtyFlags & 0x3L) != 0) {
                if (msg != null) {
                    // read msg.content
                    msgContent = msg.content;
                    // read msg.title
                    msgTitle = msg.title;
                }
        }
        // The condition is the same as above, so the views are written only in passes where the
        // strings were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMsgContent, msgContent);
            TextViewBindingAdapter.setText(this.tvMsgTitle, msgTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static MyMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyMsgItemBinding)DataBindingUtil.<MyMsgItemBinding>inflate(inflater, com.obdeno.R.layout.my_msg_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.obdeno.R.layout.my_msg_item, null, false), bindingComponent);
    }
    @NonNull
    public static MyMsgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyMsgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that shows the tag found when the root view was not inflated
        // from this layout.
        if (!"layout/my_msg_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMsgItemBinding(bindingComponent, view);
    }
}
