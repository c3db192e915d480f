/*
 * Connects one list row to a MoveVo so its text view shows the object's name. setMoveVo stores the
 * object, sets a dirty bit and schedules a rebind. The framework later calls executeBindings,
 * which takes and clears the flags under the lock and writes the name only when a relevant bit is
 * set. The constructor ends with invalidateAll, so the first bind writes the text even if no
 * object was ever set.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.vo.MoveVo;

/** Binds exercise_type_item, one of a club's projects: its name. */
public class ExerciseTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView typeName;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MoveVo mMoveVo;
    // dirty flag: 1 moveVo, 2 full rebind
    private long mDirtyFlags = -1;

    public ExerciseTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root and index 1 the text view, both found through their
        // layout tags rather than by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeName = (TextView) bindings[1];
        this.typeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits with the full-rebind bit
            // alone.
            mDirtyFlags = 2;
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
        // Only the id that setMoveVo also passes to notifyPropertyChanged is accepted. Any other
        // id returns false, so the caller learns this layout has no such variable.
        if (11 == variableId) {
            setMoveVo((MoveVo) variable);
            return true;
        }
        return false;
    }

    public void setMoveVo(@Nullable MoveVo moveVo) {
        this.mMoveVo = moveVo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public MoveVo getMoveVo() {
        return mMoveVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the same lock means a setMoveVo that arrives mid-bind sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 3 covers both bits. After construction the flags are 2, and 2 & 3 is nonzero,
        // so the text is written. After a setMoveVo from a clean state they are 1, which is also
        // nonzero.
        if ((dirtyFlags & 3) != 0) {
            // A null MoveVo writes a null text instead of throwing.
            TextViewBindingAdapter.setText(this.typeName, mMoveVo == null ? null : mMoveVo.getName());
        }
    }

    @NonNull
    public static ExerciseTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ExerciseTypeItemBinding) DataBindingUtil.inflate(inflater, R.layout.exercise_type_item, root, attachToRoot);
    }

    @NonNull
    public static ExerciseTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/exercise_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseTypeItemBinding(bindingComponent, view);
    }
}
