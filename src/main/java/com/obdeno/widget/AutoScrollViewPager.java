/*
 * Runs a runnable that reposts itself on the main looper. startAutoScroll clears any pending run
 * and posts it once. Each run moves one page and posts itself again, and stopAutoScroll removes
 * it.
 */
package com.obdeno.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** A pager that, once started, moves to the next page every interval, back to the first at the end. */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps from the last page to the first: with 3 pages, page 2 goes to
                // (2+1)%3 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts even with no adapter or a single page, so scrolling begins once more pages
            // arrive.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scroll);
    }

    /**
     * A new interval takes effect at the next posting, not for the run already waiting.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }
}
