/*
 * Drives the half-hour booking grid for club 1's badminton. start() hands the screen a club whose
 * setting fixes the booking window, open() waits for the grid's adapter and then lets the second
 * load land, and submit() presses the submit button in the row under the picks. Tests tap cells,
 * change the shared field record through badminton() or swap MyApp.mService, then read toasts,
 * cell listeners and the data routed to ConfirmOrderActivity. Orders made with book() before
 * open() show as held cells, because the screen reads the state after they exist.
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ConfirmOrderActivity;
import com.obdeno.activity.ItemOrderActivity;
import com.obdeno.service.MyHttpRequestService;
import com.obdeno.sys.MyApp;
import com.obdeno.util.PreferencesUtils;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ItemOrderTest extends OrderTestBase {

    /**
     * Both are set by start(), so every test calls start() or open() before touching them.
     */
    private ItemOrderActivity activity;
    private ListView grid;

    /** The grid for a club that books from tomorrow for three days, once its loads are in. */
    private void open() {
        // A minimum of 1 and 3 days gives three date buttons, tomorrow through three days out; the
        // first test checks that the first button is tagged day(1).
        start("{\"Min_Pre_Order_Days\":1,\"Pre_Order_Days\":3}");
        waitFor(() -> grid.getAdapter() != null);
        // The adapter can appear before the screen's second request answers, so settle() gives it
        // time to land.
        settle();
    }

    private void start(String setting) {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "dong8_agree", true);
        JSONObject gym = gym();
        gym.put("setting", JSONObject.parseObject(setting));
        activity = open(ItemOrderActivity.class, dataMap("projectCode", "P001", "typeCode", "badminton", "typeName", "羽毛球", "gym", gym));
        grid = activity.findViewById(R.id.hlistview_scroll_list);
    }

    private void submit() {
        ListView bottom = activity.findViewById(R.id.lv_select_place);
        // Row 0 is made before row 1, in the order the list itself would make them.
        row(bottom, 0);
        row(bottom, 1).findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void picksCellsOnTheClubsDaysAndGoesOnToConfirm() {
        open();
        LinearLayout dates = activity.findViewById(R.id.ll_date);
        assertEquals(3, dates.getChildCount());
        assertEquals(day(1), dates.getChildAt(0).getTag());
        // One grid row per period: the same 26 periods are handed on to confirm below.
        assertEquals(26, grid.getAdapter().getCount());
        // Column 0 of rows 0 and 1 is field 1 at 09:00-09:30 and 09:30-10:00; at 30 each the total
        // is 60.0.
        cell(row(grid, 0), 0).performClick();
        cell(row(grid, 1), 0).performClick();
        ListView bottom = activity.findViewById(R.id.lv_select_place);
        row(bottom, 0);
        assertEquals("09:00-09:30", text(row(bottom, 0).findViewById(R.id.tv_reser_bott_top)));
        assertEquals("合计:60.0元", text(row(bottom, 1).findViewById(R.id.tv_sprice)));
        submit();

        JSONObject data = routeData(opened(ConfirmOrderActivity.class));
        // Each cell is encoded as sid-item_code-time-item_name, as orderItem lays it out.
        assertEquals(orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"), data.getJSONObject("orderForm").getString("order_item"));
        assertEquals(60, data.getJSONObject("orderForm").getIntValue("amount"));
        assertEquals(26, data.getJSONArray("periods").size());
        assertEquals(1, data.getJSONObject("gym").getIntValue("id"));
    }

    @Test
    public void refusesALoneHalfHourAndANinthCellAndKeepsTheSubmitRowInView() {
        open();
        // A single half hour on a field is refused at submit with a toast, and no screen starts.
        cell(row(grid, 0), 0).performClick();
        submit();
        assertEquals("每个场地必须预订连续的一小时", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Adding rows 1 to 8 to row 0 makes nine picks; the ninth is refused, so 8 remain, and 8 ×
        // 30 gives the 240.0 sum.
        for (int i = 1; i < 9; i++) {
            cell(row(grid, i), 0).performClick();
        }
        assertEquals("单次下单场地太多,请分多次预订", toast());
        ListView bottom = activity.findViewById(R.id.lv_select_place);
        layout(activity);
        // On a narrow screen the picks keep their width and scroll sideways rather than shrink and
        // wrap, so that the row stays one line and the sum and submit row below stays in view.
        View row = bottom.getChildAt(0);
        // Measures the pick row at a fixed 100 px width with unbounded height, as a narrow screen
        // would.
        row.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        LinearLayout picks = row.findViewById(R.id.ll_reservation_bottom_0);
        assertEquals(8, picks.getChildCount());
        for (int i = 1; i < 8; i++) {
            assertEquals(picks.getChildAt(0).getMeasuredWidth(), picks.getChildAt(i).getMeasuredWidth());
        }
        assertEquals("合计:240.0元", text(bottom.getChildAt(1).findViewById(R.id.tv_sprice)));
    }

    @Test
    public void heldCellsAreGreyAndOfflineClubsTakeNoPicks() {
        // User 2 holds field 1's first hour tomorrow, so those cells have no listener and no text,
        // while the next column still shows its price.
        book(2, orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"));
        open();
        assertFalse(cell(row(grid, 0), 0).hasOnClickListeners());
        assertEquals("", text(cell(row(grid, 0), 0)));
        assertEquals("¥30", text(cell(row(grid, 0), 1)));

        // Taking the field offline and tapping the second date forces a reload; waiting on a new
        // adapter is the sign that the reload is done.
        badminton().put("gymStatus", 0);
        ((Button) ((LinearLayout) activity.findViewById(R.id.ll_date)).getChildAt(1)).performClick();
        Adapter before = grid.getAdapter();
        waitFor(() -> grid.getAdapter() != before);
        assertEquals("场馆不在线,暂时不能预订", toast());
        assertFalse(cell(row(grid, 0), 1).hasOnClickListeners());
        ListView bottom = activity.findViewById(R.id.lv_select_place);
        // When offline, the bottom row shows the offline message in place of the sum and submit.
        assertEquals("场馆不在线，暂时不能预订", text(row(bottom, 1)));

        // Back online, the third date's reload makes cells clickable again.
        badminton().put("gymStatus", 1);
        Adapter offline = grid.getAdapter();
        ((Button) ((LinearLayout) activity.findViewById(R.id.ll_date)).getChildAt(2)).performClick();
        waitFor(() -> grid.getAdapter() != offline);
        assertTrue(cell(row(grid, 0), 1).hasOnClickListeners());
        assertEquals(1, ReservationTest.registered(activity, activity.findViewById(R.id.item_scroll_title)));
    }

    @Test
    public void aDayWithoutTimesOrARangeOfNoDaysLeavesTheGridEmpty() {
        // With no periods on the field, the grid has no rows.
        badminton().remove("periods");
        open();
        assertEquals(0, grid.getAdapter().getCount());

        // A window of 0 days makes no date buttons, and the grid never gets an adapter, so
        // settle() is used instead of waiting on one.
        start("{\"Pre_Order_Days\":0}");
        settle();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_date)).getChildCount());
        assertNull(grid.getAdapter());
    }

    @Test
    public void anAnswerForADateNoLongerChosenIsDropped() {
        // User 2 holds field 1's first cell on the third day, the date whose state must win.
        book(2, orderItem(day(3), "1-B1-09:00~09:30-1"));
        open();
        MyHttpRequestService service = MyApp.mService;
        DeferredObject late = new DeferredObject();
        // The request for day 2 hangs on late until it is resolved by hand; requests for other
        // dates go to the saved service.
        MyApp.mService = new MyHttpRequestService(activity) {
            @Override
            public Deferred getPlacesInfo(long clubId, String pcode, String type, String date) {
                return day(2).equals(date) ? late : service.getPlacesInfo(clubId, pcode, type, date);
            }
        };
        try {
            LinearLayout dates = activity.findViewById(R.id.ll_date);
            Adapter before = grid.getAdapter();
            // Day 2 is tapped and then day 3; only day 3's answer arrives before the late one.
            dates.getChildAt(1).performClick();
            dates.getChildAt(2).performClick();
            waitFor(() -> grid.getAdapter() != before);
            // Day 2's answer arrives after day 3's; the held cell checked afterwards shows the
            // grid still holds day 3's state.
            late.resolve(ask("/api/club/spacetimeprice?clubId=1&projectcode=P001&movetype=badminton&date=" + day(2)));
        } finally {
            // The saved service is put back even if a step fails, since MyApp.mService is shared
            // by every test.
            MyApp.mService = service;
        }
        assertFalse(cell(row(grid, 0), 0).hasOnClickListeners());
    }
}
