package com.obdeno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.obdeno.activity.ItemOrderActivity;
import com.obdeno.activity.ReservationActivity;

/**
 * A row of the booking grid that scrolls sideways. The row the user touches becomes the
 * screen's mTouchView, and its scrolling moves every other row and the header with it.
 */
public class CHScrollView2 extends HorizontalScrollView {

    public CHScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getContext() instanceof ItemOrderActivity) {
            ((ItemOrderActivity) getContext()).mTouchView = this;
        } else if (getContext() instanceof ReservationActivity) {
            ((ReservationActivity) getContext()).mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (getContext() instanceof ItemOrderActivity && ((ItemOrderActivity) getContext()).mTouchView == this) {
            ((ItemOrderActivity) getContext()).onScrollChanged(l, t, oldl, oldt);
        } else if (getContext() instanceof ReservationActivity && ((ReservationActivity) getContext()).mTouchView == this) {
            ((ReservationActivity) getContext()).onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
