/*
 * Checks the field-and-time booking screen, which is opened with club, project and sport extras.
 * open() waits for the view with id 20000, taps tomorrow's date button, selects a row of times and
 * clicks that view to get a dialog. pick() taps dialog views whose ids are 30000 plus an offset
 * from the selected row, then confirms. Tests then apply to reach ConfirmOrderActivity, change the
 * shared badminton record, or hold back the backend's space-state answers.
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ConfirmOrderActivity;
import com.obdeno.activity.OrderFieldActivity;
import com.obdeno.activity.SigleClubActivity;
import com.obdeno.backend.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderFieldTest extends OrderTestBase {

    /**
     * Set by start(), which every test calls first, directly or through open().
     */
    private OrderFieldActivity activity;

    /** The screen on tomorrow's schedule, with the given row of times selected. */
    private void open(int row) {
        start();
        waitFor(() -> activity.findViewById(20000) != null);
        settle();
        layout(activity);
        // button_0 + 1 is the second date button, tomorrow.
        activity.findViewById(R.id.button_0 + 1).performClick();
        settle();
        ListView times = activity.findViewById(R.id.listView1);
        // Row 0 is left as the screen selects it; other rows are tapped first.
        if (row > 0) {
            times.performItemClick(row(times, row), row, row);
        }
        activity.findViewById(20000).performClick();
    }

    private void start() {
        activity = open(OrderFieldActivity.class, new Intent().putExtra("clubId", 1L).putExtra("mtypeId", "P001")
                .putExtra("fmtype_code", "badminton").putExtra("field_name", "羽毛球").putExtra("club_name", "Obdeno体育中心"));
    }

    /** Picks times in the dialog by their offset from the selected row, then confirms. */
    private Dialog pick(int... offsets) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int offset : offsets) {
            dialog.findViewById(30000 + offset).performClick();
        }
        dialog.findViewById(R.id.confirm).performClick();
        return dialog;
    }

    @Test
    public void booksFreeTimesOfAFieldAndHandsTheOrderToConfirm() {
        login(1);
        // User 2 holds 11:00~11:30, four half hours after 09:00, so with row 0 selected offset 4
        // has no listener.
        book(2, orderItem(day(1), "5-B1-11:00~11:30-1"));
        open(0);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(30004).hasOnClickListeners());
        // Offsets 0 and 1 are 09:00 and 09:30; at 30 each the amount is 60.
        pick(0, 1);
        activity.findViewById(R.id.apply).performClick();
        Intent confirm = opened(ConfirmOrderActivity.class);
        JSONObject data = routeData(confirm);
        // Here the order form is handed on as a JSON string and parsed before it is read.
        JSONObject orderForm = JSONObject.parseObject(data.getString("orderForm"));
        assertEquals(orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"), orderForm.getString("order_item"));
        assertEquals(60, orderForm.getIntValue("amount"));
        assertEquals("30", data.getJSONArray("periods").getJSONObject(0).getString("price"));

        // The confirm screen built from the same intent lists each time with its price.
        ConfirmOrderActivity confirmScreen = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
        ViewGroup space = (ViewGroup) ((ViewGroup) confirmScreen.findViewById(R.id.ll_spalce_info_1)).getChildAt(0);
        assertEquals("09:00-09:30 ¥30\n09:30-10:00 ¥30", text(space.findViewById(R.id.tv_time)));

        activity.findViewById(R.id.titleRight).performClick();
        opened(SigleClubActivity.class);
    }

    @Test
    public void aLonePickNeedsAnHourOfTheRowItStandsIn() {
        // Period 2 becomes a full hour and period 3 is removed, so row 2 alone is a whole hour.
        badminton().getJSONArray("periods").getJSONObject(2).put("period", "10:00-11:00");
        badminton().getJSONArray("periods").remove(3);
        open(2);
        Dialog times = pick(0);
        // A lone pick of that hour is accepted: the dialog closes and no message dialog replaces
        // it.
        assertFalse(times.isShowing());
        assertSame(times, ShadowDialog.getLatestDialog());

        activity.findViewById(20000).performClick();
        // Confirming with nothing picked closes the dialog so another row can be chosen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        ListView rows = activity.findViewById(R.id.listView1);
        rows.performItemClick(row(rows, 0), 0, 0);
        activity.findViewById(20000).performClick();
        // A lone half hour from row 0 gets a message dialog asking for at least an hour.
        pick(0);
        assertEquals("至少预订一个小时", text(ShadowDialog.getLatestDialog().findViewById(R.id.msg)));
    }

    @Test
    public void todaysPastTimesAreToldToTheList() {
        // A period at midnight is added at the front; for today it is already past.
        badminton().getJSONArray("periods").add(0, JSONObject.parseObject("{\"sid\":0,\"period\":\"00:00-00:30\",\"price\":\"30\"}"));
        Backend.Api state = backend.api("/api/club/spacestate");
        CountDownLatch listening = new CountDownLatch(1);
        // Space-state answers wait until the observer below is registered, so no change notice is
        // missed.
        backend.on("/api/club/spacestate", request -> {
            try {
                listening.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return state.handle(request);
        });
        List<Integer> told = new ArrayList<Integer>();
        start();
        waitFor(() -> activity.findViewById(20000) != null);
        ListView times = activity.findViewById(R.id.listView1);
        times.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told.add(times.getAdapter().getCount());
            }
        });
        listening.countDown();
        waitFor(() -> backend.quietFor(300));
        // The last count the list was told equals its final count, so the list was notified after
        // the past times were handled.
        assertEquals(Integer.valueOf(times.getAdapter().getCount()), told.get(told.size() - 1));
    }

    @Test
    public void aSportWithNoFieldsTakesDateTaps() {
        // Without spaces the sport has no fields, yet tapping a date must still select it.
        badminton().remove("spaces");
        start();
        settle();
        activity.findViewById(R.id.button_0 + 1).performClick();
        settle();
        assertTrue(activity.findViewById(R.id.button_0 + 1).isSelected());
    }
}
