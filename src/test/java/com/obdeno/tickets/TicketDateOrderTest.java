/*
 * Tests the dated ticket screen, which is opened with a presale window of days. Picking a date in
 * its dialog changes the shown day, reloads that day's ticket list and empties the cart. A day
 * past the window is refused with a toast and the shown day stays. Submitting sends the shown day
 * and the chosen lines to the confirm screen. Adult prices differ between weekdays and weekends,
 * so the expected text is computed from the day with adult.
 */
package com.obdeno.tickets;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ConfirmTicketActivity;
import com.obdeno.activity.TicketDateOrderActivity;
import com.obdeno.widget.datepicker.DatePicker;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TicketDateOrderTest extends TicketTestBase {

    private static TicketDateOrderActivity openDate(int days) {
        // days is added to the route data beside the club fields from dataMap.
        TicketDateOrderActivity activity = open(TicketDateOrderActivity.class, "ticketDate/" + dataMap("days", days));
        // The screen is taken as loaded once its list has an adapter.
        waitFor(() -> ((ListView) activity.findViewById(R.id.listTicketCode)).getAdapter() != null);
        return activity;
    }

    /** In the date dialog, taps the value offset rows from the chosen one in a column (0 year, 1 month, 2 day), then confirms. */
    private static void pick(TicketDateOrderActivity activity, int column, int offset) {
        activity.findViewById(R.id.order_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker's columns are its even children (year 0, month 2, day 4), and in each column
        // child 2 holds the chosen value, so child 2 + offset lies offset rows after it; column 0
        // with offset 1 is next year.
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        ((ViewGroup) picker.getChildAt(column * 2)).getChildAt(2 + offset).performClick();
        dialog.findViewById(R.id.confirm).performClick();
    }

    /** The adult price on a day: weekend or weekday. */
    private static String adult(LocalDate day) {
        // ISO day numbers run from Monday 1 to Sunday 7, so 6 and 7 give the weekend price; a
        // Wednesday (3) gives "30".
        return day.getDayOfWeek().getValue() >= 6 ? "40" : "30";
    }

    @Test
    public void aPickedDayShowsThatDaysTicketsWhichBecomeTheOrder() {
        // A 400-day window lets a day one year ahead pass.
        TicketDateOrderActivity activity = openDate(400);
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), text(activity, R.id.order_date));
        ListView list = activity.findViewById(R.id.listTicketCode);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(adult(today) + "元", text(row(list, 0), R.id.ticketPrice));
        // One tap of plus, so the subtotal is one adult price.
        step(row(list, 0), R.id.addAndSub, 2);
        assertEquals("小计：" + adult(today) + "元", text(activity, R.id.ticket_total));

        pick(activity, 0, 1);
        LocalDate day = today.plusYears(1);
        assertEquals(day.toString(), text(activity, R.id.order_date));
        // the new day's list empties the cart
        waitFor(() -> text(activity, R.id.ticket_total).equals("您还没订单"));
        // The price follows the new day, which may fall on a weekend when today does not.
        assertEquals(adult(day) + "元", text(row(list, 0), R.id.ticketPrice));
        step(row(list, 0), R.id.addAndSub, 2);
        step(row(list, 2), R.id.addAndSub, 2);
        // Adult plus the 25.5 ticket of row 2; with a weekend adult that is 40 + 25.5, shown as
        // "65.5".
        assertEquals("小计：" + (Integer.parseInt(adult(day)) + 25.5) + "元", text(activity, R.id.ticket_total));

        activity.findViewById(R.id.ticket_submit).performClick();
        Intent confirm = opened(ConfirmTicketActivity.class);
        assertEquals(day.toString(), extra(confirm, "dataMap").getString("resTime"));
        JSONObject order = extra(confirm, "orderList");
        // Row 2 is the ticket keyed "3|n", and the size of 2 shows no emptied line is kept.
        assertEquals(1, order.getJSONObject("3|n").getIntValue("number"));
        assertEquals(2, order.size());
    }

    @Test
    public void aDayPastThePresaleDaysIsRefused() {
        // With 30 days, the pick one year ahead lies outside the window.
        TicketDateOrderActivity activity = openDate(30);
        pick(activity, 0, 1);
        assertEquals("只能购买30天内的门票", ShadowToast.getTextOfLatestToast());
        assertEquals(LocalDate.now().toString(), text(activity, R.id.order_date));
        // the order keeps the shown day, not the refused one
        step(row((ListView) activity.findViewById(R.id.listTicketCode), 0), R.id.addAndSub, 2);
        activity.findViewById(R.id.ticket_submit).performClick();
        // The confirm screen receives today, the day still shown, not the refused pick.
        assertEquals(LocalDate.now().toString(), extra(opened(ConfirmTicketActivity.class), "dataMap").getString("resTime"));
    }

    @Test
    public void eachRowShowsItsOwnTicketsMemoAndCount() {
        ListView list = openDate(30).findViewById(R.id.listTicketCode);
        row(list, 0).findViewById(R.id.ticketMemo).performClick();
        row(list, 1).findViewById(R.id.ticketMemo).performClick();
        // After its tap, row 1 shows its own memo in full.
        assertEquals("1.4米以下儿童须由成人陪同。", text(row(list, 1), R.id.ticketMemo));
        step(row(list, 0), R.id.addAndSub, 2);
        // Passing row 0's view as the view to reuse copies how a list recycles rows; the count
        // (child 1, between minus 0 and plus 2) must be row 1's 0, not row 0's 1.
        View reused = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("0", ((TextView) ((ViewGroup) reused.findViewById(R.id.addAndSub)).getChildAt(1)).getText().toString());
    }
}
