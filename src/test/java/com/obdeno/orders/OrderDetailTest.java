/*
 * Checks the order detail screen, which is opened with one order in its encoded data. An unpaid
 * field order shows its cells per field, pays and cancels. A cancel refused by the backend gives a
 * single toast. An order with status "3" shows a QR code and hides pay and cancel, and a past
 * order hides pay. A ticket order counts its tickets and opens the ticket window. Orders come from
 * book() or initorder on the backend, so cancels can be checked against held().
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.OrderDetailActivity;
import com.obdeno.activity.PayOrderActivity;
import com.obdeno.activity.TicketPopupWindow;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailTest extends OrderTestBase {

    private OrderDetailActivity open(JSONObject order) {
        return open(OrderDetailActivity.class, dataMap("orderForm", order));
    }

    @Test
    public void anUnpaidOrderShowsItsCellsAndPaysOrCancels() {
        login(1);
        // Two cells on field 1 booked by user 1; the returned order is what the screen is opened
        // with.
        OrderDetailActivity activity = open(book(1, orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1")));
        // The first child of the space info holds field 1's name and its two times, one per line.
        ViewGroup space = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_spalce_info)).getChildAt(0);
        assertEquals("场地1", text(space.findViewById(R.id.tv_spalce)));
        assertEquals("09:00-09:30\n09:30-10:00", text(space.findViewById(R.id.tv_time)));
        assertEquals(day(1), text(activity.findViewById(R.id.tv_date)));
        // An unpaid order shows neither the ticket button nor the code.
        assertEquals(View.GONE, activity.findViewById(R.id.lookTicket).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qrcode_layout).getVisibility());

        activity.findViewById(R.id.pay).performClick();
        opened(PayOrderActivity.class);
        activity.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button1).performClick();
        // A confirmed cancel finishes the screen and frees both cells, leaving 0 held that day.
        waitFor(activity::isFinishing);
        assertEquals("订单成功取消", toast());
        assertEquals(0, held(day(1)).size());
    }

    @Test
    public void aRefusedCancelSaysSoOnce() {
        login(1);
        JSONObject order = book(1, orderItem(day(1), "1-B1-09:00~09:30-1"));
        OrderDetailActivity activity = open(order);
        // The backend's copy is changed after the screen opens, so the screen still offers cancel
        // but the backend refuses it.
        backend.find("orders", "order_code", order.getString("order_code")).put("canCancel", false);
        ShadowToast.reset();
        activity.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button1).performClick();
        waitFor(activity::isFinishing);
        assertEquals("该订单不能取消", toast());
        // Exactly one toast after the reset: the refusal is not shown twice.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aPaidOrderShowsItsCodeAndAPastOneNoPay() {
        JSONObject order = book(1, orderItem(day(1), "1-B1-09:00~09:30-1"));
        // Status "3" with canCancel false: the code image is drawn and both buttons hide.
        order.put("status", "3");
        order.put("canCancel", false);
        OrderDetailActivity activity = open(order);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qrcode_layout).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap());
        assertEquals(View.GONE, activity.findViewById(R.id.pay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cancel).getVisibility());

        // An order for yesterday hides pay but keeps cancel visible.
        activity = open(book(1, orderItem(day(-1), "1-B1-09:00~09:30-1")));
        assertEquals(View.GONE, activity.findViewById(R.id.pay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void aPaidTicketOrderCountsAndShowsItsTickets() throws Exception {
        // A ticket order (order_type=1) for tomorrow with one ticket line of number 2, which the
        // screen shows as a count of 2.
        JSONObject form = JSONObject.parseObject("{\"club_id\":1,\"user_id\":1,\"order_desc\":\"游泳\",\"order_item\":"
                + "\"{\\\"res_date\\\":\\\"" + day(1) + "\\\",\\\"ticket_list\\\":[{\\\"ticket_code_id\\\":1,\\\"ticket_price_type\\\":\\\"w\\\",\\\"number\\\":2}]}\"}");
        JSONObject order = ask("/api/order/initorder?order_type=1&data=" + URLEncoder.encode(form.toJSONString(), "UTF-8"))
                .getJSONArray("data").getJSONObject(0);
        order.put("status", "3");
        OrderDetailActivity activity = open(order);
        ViewGroup tickets = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_spalce_info)).getChildAt(0);
        assertEquals("共2张", text(tickets.findViewById(R.id.tv_time)));
        assertEquals(day(1), text(activity.findViewById(R.id.tv_date)));
        activity.findViewById(R.id.lookTicket).performClick();
        // The ticket window starts later than the click, so the test waits for a started activity
        // before checking it.
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        opened(TicketPopupWindow.class);
    }
}
