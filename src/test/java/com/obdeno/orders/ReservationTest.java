/*
 * Drives the field booking grid. open() starts the screen for club 1's badminton project and waits
 * for today's grid, and pickDay() switches days and waits for the grid's next adapter. Between
 * loads the tests change the backend's badminton data to see that each load shows its own answer.
 * registered() counts, by reflection, how often a view sits in the screen's list of views scrolled
 * together.
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.obdeno.R;
import com.obdeno.activity.ConfirmOrderActivity;
import com.obdeno.activity.MyOrderActivity;
import com.obdeno.activity.ReservationActivity;
import com.obdeno.type.Gym;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ReservationTest extends OrderTestBase {

    private ReservationActivity activity;
    private ListView grid;

    /** The grid of today, once its loads are in. */
    private void open() {
        Gym gym = new Gym();
        gym.id = 1;
        gym.clubName = "Obdeno体育中心";
        activity = open(ReservationActivity.class, new Intent().putExtra("gym", gym).putExtra("clubId", 1L)
                .putExtra("mtypeId", "P001").putExtra("fmtype_code", "badminton").putExtra("field_name", "羽毛球")
                .putExtra("club_name", "Obdeno体育中心"));
        grid = activity.findViewById(R.id.hlistview_scroll_list);
        // The grid has no adapter until the first load answers.
        waitFor(() -> grid.getAdapter() != null);
        settle();
    }

    private void pickDay(int fromToday) {
        Adapter before = grid.getAdapter();
        // Day buttons are found by offset from order_time_0, so their ids must be consecutive in
        // day order.
        activity.findViewById(R.id.order_time_0 + fromToday).performClick();
        // Each load sets a new adapter, so one other than the previous object marks the reload as
        // done.
        waitFor(() -> grid.getAdapter() != before);
    }

    /** How many times a booking grid keeps this view among those it scrolls together. */
    static int registered(Activity screen, View view) {
        try {
            // getDeclaredField looks only at the screen's own class, not its superclasses; a
            // failed lookup or access fails the test as an AssertionError.
            Field views = screen.getClass().getDeclaredField("mHScrollViews");
            views.setAccessible(true);
            return Collections.frequency((List<?>) views.get(screen), view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void booksOnTheGridOfAChosenDay() {
        open();
        pickDay(1);
        assertEquals(26, grid.getAdapter().getCount());
        cell(row(grid, 0), 1).performClick();
        cell(row(grid, 1), 1).performClick();
        ListView bottom = activity.findViewById(R.id.lv_select_place);
        row(bottom, 0);
        // Submitting opens the confirm screen; both cells picked in column 1 of rows 0 and 1 must
        // arrive in its order_item for tomorrow.
        row(bottom, 1).findViewById(R.id.tv_submit).performClick();
        assertEquals(orderItem(day(1), "1-B2-09:00~09:30-2", "2-B2-09:30~10:00-2"),
                routeData(opened(ConfirmOrderActivity.class)).getJSONObject("orderForm").getString("order_item"));

        // With a user logged in, the title's right button opens the order list.
        login(1);
        activity.findViewById(R.id.titleRight).performClick();
        opened(MyOrderActivity.class);
    }

    @Test
    public void eachLoadShowsItsOwnAnswer() {
        open();
        badminton().put("gymStatus", 0);
        pickDay(1);
        // gymStatus 0 leaves the cells without click listeners; set back to 1, the next day's
        // cells take clicks.
        assertFalse(cell(row(grid, 0), 0).hasOnClickListeners());
        badminton().put("gymStatus", 1);
        pickDay(2);
        assertTrue(cell(row(grid, 0), 0).hasOnClickListeners());
        // After three loads the title view is registered exactly once, so reloads do not add it
        // again.
        assertEquals(1, registered(activity, activity.findViewById(R.id.item_scroll_title)));

        badminton().remove("periods");
        pickDay(3);
        // With the periods removed, the next load gives an empty grid.
        assertEquals(0, grid.getAdapter().getCount());
    }
}
