/*
 * setupLayout turns a map into a row of equal-width text tabs and a pager over the map's views,
 * pairing tab i with page i. Tapping a tab moves the pager, and the pager's page-change callback
 * recolors the tabs, so the highlight follows both taps and swipes. Tabs appear in the map's own
 * iteration order.
 */
package com.obdeno.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Pages under a row of tabs: each entry's title is a tab, its view a page. */
public class ViewPagerIndicatorTabView extends LinearLayout {

    private final LinearLayout tabs;
    private final ViewPager pager;

    public ViewPagerIndicatorTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupLayout(Map<String, View> map) {
        // values() and keySet() of one map iterate in the same order, which keeps tab i and page i
        // paired.
        final List<View> pages = new ArrayList<View>(map.values());
        // Clears old tabs before adding new ones, so the child count below starts at 0.
        tabs.removeAllViews();
        for (String title : map.keySet()) {
            // The child count before this tab is added is its index: 0 for the first title, 1 for
            // the second.
            final int page = tabs.getChildCount();
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are the caller's own views, added and removed rather than created anew, so
                // a view must not already sit in another parent.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Listening to page changes, not only taps, lets a swipe move the highlight too.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The listener is added after the adapter, so nothing has colored the first tab yet; this
        // marks it as current.
        select(0);
    }

    /**
     * Colors only the tab at position blue and every other tab gray.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.rgb(0x02, 0x73, 0xbf) : Color.GRAY);
        }
    }
}
