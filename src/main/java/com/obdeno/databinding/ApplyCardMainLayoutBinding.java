/*
 * Binds the apply-card screen, which holds a title bar and an item block pulled in from other
 * layouts, a button, a card list whose visibility follows a boolean, and a text showing a count.
 * The presenter, show and count setters each store a value and set one dirty bit. executeBindings
 * copies the bits, updates only the views whose bits are set, then runs the two nested bindings.
 * Button clicks go through one callback object, which forwards each click to whichever presenter
 * is set when it happens. Both nested bindings are observed, invalidated and checked for pending
 * work together with this one.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obdeno.activity.ApplyCardActivity;

public class ApplyCardMainLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all. Slot 0, the root, includes the navi layout into slot 5, and slot 2,
        // infoLayout, includes apply_item_layout into slot 6; the two id-only views take slots 7
        // and 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"navi"}, new int[]{5}, new int[]{com.obdeno.R.layout.navi});
        sIncludes.setIncludes(2, new String[]{"apply_item_layout"}, new int[]{6}, new int[]{com.obdeno.R.layout.apply_item_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdeno.R.id.scroll_layout, 7);
        sViewsWithIds.put(com.obdeno.R.id.prev_recycler_list, 8);
    }

    @NonNull
    public final Button applyButton;

    @Nullable
    public final NaviBinding applyTitleBar;

    @NonNull
    public final LinearLayout cardListLayout;

    @Nullable
    public final ApplyItemLayoutBinding idApplyItem;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    private final TextView countText;

    @NonNull
    public final RecyclerView prevRecyclerList;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * A single listener for the button, built with source id 1; each click reaches
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * Bits: 0x1 title bar changed, 0x2 item block changed, 0x4 presenter, 0x8 show, 0x10 count and
     * 0x20 full refresh. 0x40 and 0x80 record which visibility branch a pass took.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private ApplyCardActivity.MyPresenter mPresenter;
    @Nullable
    private boolean mShow;
    /**
     * Defaults to 0, so before setCount the first pass shows the fixed prefix, then 0, then the
     * suffix.
     */
    @Nullable
    private int mCount;

    public ApplyCardMainLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed fields, the title bar and the item block, which are
        // local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.applyButton = (Button) bindings[1];
        this.applyButton.setTag(null);
        this.applyTitleBar = (NaviBinding) bindings[5];
        // Links the nested binding to this one as its container.
        setContainedBinding(this.applyTitleBar);
        this.cardListLayout = (LinearLayout) bindings[3];
        this.cardListLayout.setTag(null);
        this.idApplyItem = (ApplyItemLayoutBinding) bindings[6];
        setContainedBinding(this.idApplyItem);
        this.infoLayout = (LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.prevRecyclerList = (RecyclerView) bindings[8];
        this.scrollLayout = (ScrollView) bindings[7];
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Schedules the first pass; only a full refresh attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Both nested bindings are also marked fully dirty, since this binding's pass runs them at
        // its end.
        applyTitleBar.invalidateAll();
        idApplyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for this one.
        if (applyTitleBar.hasPendingBindings()) {
            return true;
        }
        if (idApplyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 17, 19 and 2 map to the presenter, the show flag and the count. Show and count unbox
        // their argument, so passing null for id 19 or 2 throws NullPointerException. Unknown ids
        // return false.
        if (17 == variableId) {
            setPresenter((ApplyCardActivity.MyPresenter) variable);
        } else if (19 == variableId) {
            setShow((Boolean) variable);
        } else if (2 == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, but no mask in executeBindings tests it. The click callback reads mPresenter
     * at click time, so a presenter set later still receives clicks.
     */
    public void setPresenter(@Nullable ApplyCardActivity.MyPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public ApplyCardActivity.MyPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Bit 0x8 makes the next pass recompute the card list's visibility.
     */
    public void setShow(boolean show) {
        this.mShow = show;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean getShow() {
        return mShow;
    }

    /**
     * Bit 0x10 makes the next pass rebuild the count text.
     */
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public int getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title bar and 1 the item block, matching the two observed fields
        // passed to super; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeApplyTitleBar((NaviBinding) object, fieldId);
            case 1 :
                return onChangeIdApplyItem((ApplyItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled: it sets 0x1 and returns true, so the base class treats the
     * change as affecting this binding. No mask in executeBindings includes 0x1, so the resulting
     * pass only runs the nested bindings.
     */
    private boolean onChangeApplyTitleBar(NaviBinding ApplyTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the title bar handler, for the item block, using bit 0x2.
     */
    private boolean onChangeIdApplyItem(ApplyItemLayoutBinding IdApplyItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countTextJavaLangStringEmpty = null;
        com.obdeno.activity.ApplyCardActivity.MyPresenter presenter = mPresenter;
        boolean show = mShow;
        int cardListLayoutAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int count = mCount;

        // 0x28 is show (0x8) or a full refresh (0x20). If show is true the card list is set to
        // View.VISIBLE; if false it is set to View.GONE and takes no layout space.
        if ((dirtyFlags & 0x28L) != 0) {
            // Repeats the outer test to record the chosen branch in the local copy: 0x80 for
            // visible and 0x40 for gone.
            if ((dirtyFlags & 0x28L) != 0) {
                if (show) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read show ? View.VISIBLE : View.GONE
            cardListLayoutAndroidViewViewVISIBLEAndroidViewViewGONE = ((show) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x30 is count (0x10) or a full refresh. The count sits between a fixed prefix and
        // suffix; a count of 3 gives the prefix, then 3, then the suffix.
        if ((dirtyFlags & 0x30L) != 0) {
            // read ("已有该场馆会员卡：") + (count)
            java.lang.String countText2JavaLangStringEmpty = ("已有该场馆会员卡：") + (count);
            // read (("已有该场馆会员卡：") + (count)) + ("张")
            countTextJavaLangStringEmpty = ((countText2JavaLangStringEmpty) + ("张"));
        }
        // The listener is attached only on a full refresh; because it looks up the presenter on
        // each click, it needs no update when the presenter changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.applyButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.cardListLayout.setVisibility(cardListLayoutAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextJavaLangStringEmpty);
        }
        // Nested bindings run on every pass, after this binding's own views, whichever bits were
        // set.
        executeBindingsOn(applyTitleBar);
        executeBindingsOn(idApplyItem);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Clicks made before setPresenter, or after it is set to null, are dropped. sourceId is
        // not checked, because the only callback created here uses id 1.
        final com.obdeno.activity.ApplyCardActivity.MyPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    @NonNull
    public static ApplyCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ApplyCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root; the cast
        // restates that generic result.
        return (ApplyCardMainLayoutBinding) DataBindingUtil.<ApplyCardMainLayoutBinding>inflate(inflater, com.obdeno.R.layout.apply_card_main_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ApplyCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ApplyCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout params apply; bind then checks the root's
        // tag.
        return bind(inflater.inflate(com.obdeno.R.layout.apply_card_main_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ApplyCardMainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ApplyCardMainLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // raises RuntimeException before the constructor runs.
        if (!"layout/apply_card_main_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyCardMainLayoutBinding(bindingComponent, view);
    }
}
