/*
 * Binds one reservation row from four variables: a presenter, two show flags and an order form.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and updates only the views tied to them. The cancel and pay
 * views get click listeners once; clicks come back through _internalCallbackOnClick to the
 * presenter. The constructor must end with invalidateAll so the first pass fills every view, and
 * the lock on this guards the flag word shared by setters and the binding pass.
 */
package com.obdeno.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdeno.R;

public class ItemReserveBindingHdpiImpl extends ItemReserveBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives layout view ids fixed slots 5 to 11 of the 12-entry bindings array; the other slots, 0
     * to 4, hold the views whose tags the private constructor clears, and the constructor casts
     * each slot to the view type it expects.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_it_top, 5);
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.layout_0, 7);
        sViewsWithIds.put(R.id.place, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.bott_line, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPayCallback;
    @Nullable
    private final android.view.View.OnClickListener mCancelCallback;

    public ItemReserveBindingHdpiImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the row's views into a 12-slot array before delegating, so the private
        // constructor can pick them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReserveBindingHdpiImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tags of the bound views and the root to null once they have been found;
        // setRootTag then records this binding on the root view.
        this.cancel.setTag(null);
        this.leftTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pay.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCancelCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mPayCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come last, after both listeners exist, so the first executeBindings pass can attach
        // them and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x10 alone; that bit is part of every mask in
        // executeBindings (0x12, 0x14, 0x18 and 0x10), so the next pass rewrites all views and
        // attaches both listeners.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the 0x10 full-refresh bit, means executeBindings still has
        // work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 17 presenter, 1 cancelShow, 16 payShow, 15 orderForm; any
        // other id returns false and changes nothing. A null for either show flag fails on the
        // unboxing cast, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((com.obdeno.adapter.ReserveAdapter.MyPresenter) variable);
        }
        else if (1 == variableId) {
            setCancelShow((boolean) variable);
        }
        else if (16 == variableId) {
            setPayShow((boolean) variable);
        }
        else if (15 == variableId) {
            setOrderForm((com.obdeno.resp.RespOrder.OrderForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obdeno.adapter.ReserveAdapter.MyPresenter Presenter) {
        // Each setter keeps the same order: store the value, set its own bit under the lock,
        // announce the change with the id setVariable uses, then request a rebind. The presenter
        // bit 0x1 is in no mask of executeBindings, so a new presenter redraws nothing and is only
        // read when a click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCancelShow(boolean CancelShow) {
        this.mCancelShow = CancelShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPayShow(boolean PayShow) {
        this.mPayShow = PayShow;
        synchronized(this) {
            // Example: setPayShow(false) leaves 0x4 set; in the next pass only the 0x14 checks
            // match, so pay becomes GONE while the texts and the cancel view are left as they
            // were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOrderForm(@Nullable com.obdeno.resp.RespOrder.OrderForm OrderForm) {
        // A null form is allowed; executeBindings then writes null into both text views.
        this.mOrderForm = OrderForm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so no field change
        // can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderFormClubName = null;
        int cancelShowViewVISIBLEViewGONE = 0;
        com.obdeno.adapter.ReserveAdapter.MyPresenter presenter = mPresenter;
        boolean cancelShow = mCancelShow;
        boolean payShow = mPayShow;
        // Each value is read once into a local, so every view in this pass is written from the
        // same snapshot.
        com.obdeno.resp.RespOrder.OrderForm orderForm = mOrderForm;
        java.lang.String orderFormStatusName = null;
        int payShowViewVISIBLEViewGONE = 0;

        // 0x12 matches either a cancelShow change (0x2) or a full refresh (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(cancelShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read cancel show ? View.VISIBLE : View.GONE
                cancelShowViewVISIBLEViewGONE = ((cancelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 combines the payShow bit 0x4 with the full-refresh bit.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(payShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read pay show ? View.VISIBLE : View.GONE
                payShowViewVISIBLEViewGONE = ((payShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is the orderForm bit 0x8 plus the full-refresh bit; with a null form both strings
        // stay null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (orderForm != null) {
                    // read orderForm.club_name
                    orderFormClubName = orderForm.club_name;
                    // read orderForm.statusName
                    orderFormStatusName = orderForm.statusName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            this.cancel.setVisibility(cancelShowViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, since they are fixed at construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancel.setOnClickListener(mCancelCallback);
            this.pay.setOnClickListener(mPayCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // title shows club_name and leftTime shows statusName; both are written together, so
            // they always come from the same form.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftTime, orderFormStatusName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, orderFormClubName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.pay.setVisibility(payShowViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the pay listener and 2 from the cancel listener; both forward the
        // clicked view unchanged to presenter.onClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.obdeno.adapter.ReserveAdapter.MyPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A click before any presenter is set does nothing; the check is made on the local
                // copy, so it matches the object that receives the call.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.obdeno.adapter.ReserveAdapter.MyPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): cancelShow
        flag 2 (0x4L): payShow
        flag 3 (0x8L): orderForm
        flag 4 (0x10L): null
        flag 5 (0x20L): cancelShow ? View.VISIBLE : View.GONE
        flag 6 (0x40L): cancelShow ? View.VISIBLE : View.GONE
        flag 7 (0x80L): payShow ? View.VISIBLE : View.GONE
        flag 8 (0x100L): payShow ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
