/*
 * Tests the ticket confirm screen against the backend's in-memory data. cart builds the Base64
 * cart the screen receives, taking each ticket's name from the backend's "tickets" list. confirm
 * opens the screen through its route and waits for the member price to be filled. payOrder taps
 * pay and reads the order form handed to the pay screen. The tests check the shown sums, the order
 * stored in "orders", a refused ticket that adds no order, and an order's ticket list before and
 * after a card payment.
 */
package com.obdeno.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ConfirmTicketActivity;
import com.obdeno.activity.PayOrderActivity;
import com.obdeno.activity.TicketListActivity;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Utils;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConfirmTicketTest extends TicketTestBase {

    /** The cart as the order screens hand it on: lines of ticket id, price type, price and count. */
    private static String cart(Object... lines) {
        JSONObject cart = new JSONObject();
        // Arguments come in groups of four, so a count that is not a multiple of four fails on the
        // last partial group; cart(1, "m", 40, 2, 3, "n", 25.5, 1) gives two lines.
        for (int i = 0; i < lines.length; i += 4) {
            JSONObject line = new JSONObject();
            // find gives null for an id absent from "tickets", which makes the next line throw a
            // NullPointerException.
            JSONObject kind = backend.find("tickets", "id", lines[i]);
            line.put("ticket_code_id", lines[i]);
            line.put("name", kind.get("name"));
            line.put("ticket_price_type", lines[i + 1]);
            line.put("price", lines[i + 2]);
            line.put("number", lines[i + 3]);
            // Keyed by ticket id and price type, such as "1|m", so repeating a pair replaces the
            // earlier line instead of adding to its count.
            cart.put(lines[i] + "|" + lines[i + 1], line);
        }
        return Utils.toBase64String(cart);
    }

    private static ConfirmTicketActivity confirm(String cart) {
        login(1);
        ConfirmTicketActivity activity = open(ConfirmTicketActivity.class,
                "confirmTicket/" + dataMap("title", "游泳", "resTime", "2030-01-05") + "/" + cart);
        // The tests read the screen only after tcMemberPrice has text, which is filled once the
        // screen's data has arrived.
        waitFor(() -> text(activity, R.id.tcMemberPrice).length() > 0);
        return activity;
    }

    private static JSONObject payOrder(ConfirmTicketActivity activity) {
        activity.findViewById(R.id.payTicket).performClick();
        // The order form travels inside the pay screen's Base64 "dataMap" extra.
        return extra(opened(PayOrderActivity.class), "dataMap").getJSONObject("orderForm");
    }

    @Test
    public void theBackendCreatesTheOrderAndPaymentFollows() {
        ConfirmTicketActivity activity = confirm(cart(1, "m", 40, 2, 3, "n", 25.5, 1));
        assertEquals("Obdeno体育中心", text(activity, R.id.tcClubName));
        assertTrue(text(activity, R.id.tcTicketList).contains("成人游泳票 2030-01-05共2张"));
        // 40 × 2 + 25.5 × 1 = 105.5.
        assertEquals("¥105.5元", text(activity, R.id.tcAmount));
        // struck through, and still drawn smooth
        int flags = ((TextView) activity.findViewById(R.id.tcAmount)).getPaintFlags();
        // Masking to the two flags lets other paint flags vary without failing the check.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG, flags & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        // tickets have no member price: the whole sum is due
        assertEquals("¥105.5元", text(activity, R.id.tcMemberPrice));

        JSONObject form = payOrder(activity);
        assertEquals(new BigDecimal("105.5"), form.getBigDecimal("amount"));
        // Opening the pay screen also closes the confirm screen.
        assertTrue(activity.isFinishing());
        JSONObject order = backend.find("orders", "order_code", form.getString("order_code"));
        assertEquals(1, order.getIntValue("orderType"));
        assertEquals("0", order.getString("status"));
        // order_item is stored as JSON text, so it is parsed again, and its res_date comes from
        // the route's resTime.
        assertEquals("2030-01-05", JSON.parseObject(order.getString("order_item")).getString("res_date"));
    }

    @Test
    public void theBackendPricesTheCountsItselfAndRefusesWhatIsNotSoldOnline() {
        // the cart's prices are the app's; the order's sum is the backend's
        assertEquals(new BigDecimal(60), payOrder(confirm(cart(1, "w", 1, 1, 2, "w", 1, 2))).getBigDecimal("amount"));

        // The count is taken first so the refusal can be shown to add no order.
        int orders = backend.list("orders").size();
        // Ticket 4 is priced by the cart like any other but refused when the order is made.
        ConfirmTicketActivity activity = confirm(cart(4, "w", 20, 10));
        activity.findViewById(R.id.payTicket).performClick();
        waitFor(() -> "门票不可购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, backend.list("orders").size());
        // A null here means the refused tap started no further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anOrdersTicketsListAndAreValidOncePaid() {
        String code = payOrder(confirm(cart(1, "m", 40, 2, 3, "n", 25.5, 1))).getString("order_code");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketListActivity.class).putExtra("orderCode", code);
        // Started straight from an intent with orderCode rather than through a route.
        TicketListActivity screen = Robolectric.buildActivity(TicketListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listTickets);
        waitFor(() -> list.getAdapter() != null);
        // Two rows for the two cart lines, although three tickets were bought.
        assertEquals(2, list.getAdapter().getCount());
        View adult = row(list, 0);
        // A ticket's code is the order code with its line number appended, "-1" for the first
        // line.
        assertEquals(code + "-1", text(adult, R.id.ticketsCode));
        assertEquals("成人游泳票", text(adult, R.id.ticketsName));
        assertEquals("40元", text(adult, R.id.ticketsPrice));
        // tiDate shows the price type's label, and "m" appears as 周末票.
        assertEquals("周末票", text(adult, R.id.tiDate));
        assertEquals("无效", text(adult, R.id.ticketValid));
        assertEquals("未验票", text(adult, R.id.ticketCheck));

        // paid by card with its payment password
        boolean[] done = new boolean[1];
        // A one-element array lets the callback set a flag that the wait can read.
        MyApp.mService.payOrder(code, null, BigDecimal.ZERO, null, BigDecimal.ZERO, "222222", "8001001").done(result -> done[0] = true);
        waitFor(() -> done[0]);
        // The screen is built again so that it loads the tickets after the payment.
        screen = Robolectric.buildActivity(TicketListActivity.class, intent).setup().get();
        ListView paid = screen.findViewById(R.id.listTickets);
        waitFor(() -> paid.getAdapter() != null);
        assertEquals("有效", text(row(paid, 0), R.id.ticketValid));
        // Once paid, the row's time is the pay_time the backend stored on the order.
        assertEquals(backend.find("orders", "order_code", code).getString("pay_time"), text(row(paid, 0), R.id.ticketsTime));
    }
}
