/*
 * Binds the club search screen. A search button and a clear-history text forward their clicks to a
 * SearchClubActivity.MyPresenter, an included navi layout is tracked as a child binding, and the
 * keyword field and history list are found by id. Listeners go on only during a full rebind. Every
 * click reads mPresenter when it happens, so a presenter set later still receives clicks without a
 * new pass, and clicks with no presenter are dropped. Invalidation, pending checks and execution
 * are each forwarded to the navi child.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.SearchClubActivity;

/**
 * Binding for activity_search_club: the search button (binding_1) and the clear-history text
 * (binding_2) hand their clicks to presenter (id 17); navi, the keyword field and the history list.
 */
public class ActivitySearchClubBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root includes navi, and its binding fills slot 3.
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{3}, new int[]{R.layout.navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 4);
        // The keyword field and the history list are reached by id only, in slots 4 and 5.
        sViewsWithIds.put(R.id.lv_search_history, 5);
    }

    @NonNull
    public final Button btSearch;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ListView lvSearchHistory;
    @Nullable
    public final NaviBinding searchTitle;
    @NonNull
    public final TextView tvClearHistory;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SearchClubActivity.MyPresenter mPresenter;
    private final View.OnClickListener mCallback1;
    /**
     * Callback id 1 belongs to btSearch and id 2 to tvClearHistory, but both reach the same
     * presenter method.
     */
    private final View.OnClickListener mCallback2;
    // dirty flag: 1 searchTitle, 2 presenter, 4 full rebind
    private long mDirtyFlags = -1;

    public ActivitySearchClubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the navi include.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btSearch = (Button) bindings[1];
        this.btSearch.setTag(null);
        this.tvClearHistory = (TextView) bindings[2];
        this.tvClearHistory.setTag(null);
        this.searchTitle = (NaviBinding) bindings[3];
        setContainedBinding(this.searchTitle);
        this.etSearch = (EditText) bindings[4];
        this.lvSearchHistory = (ListView) bindings[5];
        // The root is captured after the other slots here, which makes no difference because every
        // slot is read from the same array.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This runs after the callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, and it is the only bit that attaches the listeners.
            mDirtyFlags = 4;
        }
        searchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The navi child's pending bindings count even when this binding's flags are zero.
        return searchTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 17 is the only variable accepted; any other id returns false.
        if (17 == variableId) {
            setPresenter((SearchClubActivity.MyPresenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable SearchClubActivity.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 2 schedules a pass but gates no work, because click handling already reads
            // mPresenter when the click happens.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public SearchClubActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 of local field 0 means the navi binding as a whole changed; bit 1 schedules a
        // pass that re-executes it.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are swapped out under the lock, so a change made during this pass sets new
        // bits and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only when the full-rebind bit is present; navi-only and presenter-only
        // passes skip this.
        if ((dirtyFlags & 4) != 0) {
            this.btSearch.setOnClickListener(mCallback1);
            this.tvClearHistory.setOnClickListener(mCallback2);
        }
        // The child binding is executed on every pass, whichever bits were set.
        executeBindingsOn(searchTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A single read into a local keeps the null check and the call on the same presenter.
        SearchClubActivity.MyPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivitySearchClubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchClubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise this throws with the tag
        // found.
        if ("layout/activity_search_club_0".equals(view.getTag())) {
            return new ActivitySearchClubBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
