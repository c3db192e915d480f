// Stand-in for the PullToRefresh library (not served by any registry): a layout that holds a
// scrolling view and tells its listener when the user pulls past the end of it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far, in pixels, a drag must go to count as a pull. */
    private static final float PULL_DISTANCE = 50;

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private float downY;

    /**
     * Only the scrolling view is added here, so nothing shows while pulling or refreshing; the
     * library also adds loading header and footer views.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    /**
     * A pull is judged only on lift, past a fixed 50 px, and the content never follows the finger
     * as it does in the library.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
            float dy = event.getY() - downY;
            boolean pullUp = dy < -PULL_DISTANCE && !refreshableView.canScrollVertically(1)
                    && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH);
            boolean pullDown = dy > PULL_DISTANCE && !refreshableView.canScrollVertically(-1)
                    && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
            if (pullUp || pullDown) {
                refreshing = true;
                listener.onRefresh(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
