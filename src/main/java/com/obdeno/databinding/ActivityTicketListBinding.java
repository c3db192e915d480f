/*
 * Binds the ticket-list activity layout to typed view fields. The static tables tell mapBindings
 * which slot each tagged view, each id-only view and the included "navi" layout lands in, and the
 * constructor copies those slots into fields. The class declares no variables, so its dirty flags
 * record only a full invalidation or a change reported by the navi child. executeBindings clears
 * the flags and passes the rebind down to that child. Instances come from the inflate or bind
 * factories, which accept only a root view carrying this layout's tag.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.R;

public class ActivityTicketListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.ListView listTickets;
    @Nullable
    public final com.obdeno.databinding.NaviBinding listTitle;

    static {
        // Three slots: 0 is the root LinearLayout, 1 the included navi binding and 2 the list
        // view; setIncludes(0, ...) places the include inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"navi"},
            new int[] {1},
            new int[] {R.layout.navi});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding tag are located by id instead; R.id.listTickets is stored in slot
        // 2.
        sViewsWithIds.put(R.id.listTickets, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTicketListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single local field id, 0, which the navi child uses to report changes
        // through onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listTickets = (android.widget.ListView) bindings[2];
        this.listTitle = (com.obdeno.databinding.NaviBinding) bindings[1];
        // Makes this binding the child's parent, so the child is rebound from executeBindingsOn in
        // executeBindings.
        setContainedBinding(this.listTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed to identify the layout during mapping; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit from the flag mapping; assigning instead of
                // OR-ing drops any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because hasPendingBindings also asks it whether it has
        // work.
        listTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Unbound changes in this binding or in the navi child both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListTitle((com.obdeno.databinding.NaviBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListTitle(com.obdeno.databinding.NaviBinding ListTitle, int fieldId) {
        // Field id 0 reports a change to the child object as a whole: it sets bit 0x1 and returns
        // true, so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives while
            // binding runs marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(listTitle);
    }
    @NonNull
    public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTicketListBinding)DataBindingUtil.<ActivityTicketListBinding>inflate(inflater, R.layout.activity_ticket_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ticket_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTicketListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_ticket_list still carries this tag; a view already
        // bound has had its tag cleared by the constructor, so it is rejected as well.
        if (!"layout/activity_ticket_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTicketListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
