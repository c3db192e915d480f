/*
 * Exercises two widgets on their own: the expand-tab filter bar of the club list and the
 * auto-scrolling pager. The club list needs a current city, set through inCity, and route data in
 * Base64 JSON. The bar's first child holds the tab toggles and its second child is the panel they
 * open. The pager test moves the main looper's clock by hand so that each interval fires on time,
 * over a three-page adapter that adds and removes bare views.
 */
package com.obdeno.clubs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.activity.ClubListActivity;
import com.obdeno.widget.AutoScrollViewPager;
import com.obdeno.widget.ExpandTabView;
import com.obdeno.widget.ViewRight;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WidgetsTest extends ClubsTestBase {

    @Test
    public void filterBarOpensOneTabAtATimeAndBackClosesItBeforeTheScreen() {
        // The club list reads the current city from the app, so the city must be set before the
        // screen is built.
        inCity("320100", "南京");
        ClubListActivity screen = Robolectric.buildActivity(ClubListActivity.class, withData("dataMap",
                JSON.parseObject("{\"projectName\": \"羽毛球\", \"projectId\": 1, \"prosList\": []}"))).setup().get();
        ExpandTabView tabs = screen.findViewById(R.id.expandtab_view);
        ViewGroup bar = (ViewGroup) tabs.getChildAt(0);
        ViewGroup panel = (ViewGroup) tabs.getChildAt(1);
        assertEquals("羽毛球", tabs.getTitle(0));
        assertEquals("人气最高", tabs.getTitle(1));

        // Opening tab 0 and then tab 1 must leave only tab 1's view in the panel; clicking the
        // open tab again closes it.
        bar.getChildAt(0).performClick();
        bar.getChildAt(1).performClick();
        assertEquals(1, panel.getChildCount());
        assertTrue(panel.getChildAt(0) instanceof ViewRight);
        bar.getChildAt(1).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        bar.getChildAt(1).performClick();
        // With a tab open, the first back press only closes the panel; the second one finishes the
        // screen.
        screen.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void autoScrollPagerTurnsAPageEachIntervalWrapsAroundAndStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollViewPager pager = new AutoScrollViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setInterval(1000);
        pager.startAutoScroll();
        // One interval moves the pager from page 0 to page 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, pager.getCurrentItem());
        // Two more intervals go to page 2 and then wrap to page 0, past the last of the three
        // pages.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, pager.getCurrentItem());
        pager.stopAutoScroll();
        // After the stop, three intervals pass without a page turn.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, pager.getCurrentItem());
    }
}
