/*
 * Tests the order confirmation screen, opened with the route data the booking grid hands on: an
 * order form for two half-hour cells tomorrow, the badminton periods and the gym. Paying creates
 * an order in the backend, holds its cells and goes on to the pay screen. A clash with another
 * user's booking or a repeated order is refused with the backend's messages. A free booking
 * finishes without a payment step.
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ConfirmOrderActivity;
import com.obdeno.activity.PayOrderActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConfirmOrderTest extends OrderTestBase {

    /**
     * Two back-to-back half-hour cells at ¥30 each, which gives the form's amount of 60.
     */
    private static final String[] CELLS = {"1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"};

    /** The route data the grid hands on for two cells tomorrow. */
    private ConfirmOrderActivity open() {
        JSONObject orderForm = new JSONObject();
        orderForm.put("amount", 60);
        orderForm.put("club_id", 1);
        orderForm.put("club_name", "Obdeno体育中心");
        orderForm.put("order_desc", "羽毛球");
        orderForm.put("order_item", orderItem(day(1), CELLS));
        orderForm.put("project_code", "P001");
        return open(ConfirmOrderActivity.class, dataMap("orderForm", orderForm, "periods", badminton().get("periods"), "gym", gym()));
    }

    @Test
    public void createsTheOrderThatHoldsItsCellsAndGoesOnToPay() {
        loginWithPassword();
        ConfirmOrderActivity activity = open();
        TextView memberPrice = activity.findViewById(R.id.tv_member_price);
        waitFor(() -> memberPrice.length() > 0);
        assertEquals("¥48元", text(memberPrice));
        ViewGroup space = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_spalce_info_1)).getChildAt(0);
        assertEquals("  场地1", text(space.findViewById(R.id.tv_spalce)));
        assertEquals("09:00-09:30 ¥30\n09:30-10:00 ¥30", text(space.findViewById(R.id.tv_time)));

        activity.findViewById(R.id.pay).performClick();
        // Paying closes this screen once the order is created. The pay screen gets the order with
        // status 0 and the user and amount filled in.
        waitFor(activity::isFinishing);
        JSONObject order = routeData(opened(PayOrderActivity.class)).getJSONObject("orderForm");
        assertEquals("0", order.getString("status"));
        assertEquals(1, order.getIntValue("user_id"));
        assertEquals(60, order.getIntValue("amount"));
        assertEquals(Arrays.asList("1-B1", "2-B1"), held(day(1)));
    }

    @Test
    public void showsTheStandInsRefusals() {
        loginWithPassword();
        // User 2 already holds the second cell, so paying clashes on 09:30-10:00.
        book(2, orderItem(day(1), CELLS[1]));
        ConfirmOrderActivity activity = open();
        activity.findViewById(R.id.pay).performClick();
        waitFor(() -> "场地1 09:30-10:00已被预订".equals(toast()));

        // Clearing the orders removes the clash. User 1's own booking of both cells then makes the
        // next payment a repeat, which is refused in a dialog while the earlier toast is still the
        // latest.
        backend.list("orders").clear();
        book(1, orderItem(day(1), CELLS));
        activity.findViewById(R.id.pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请勿重复操作，暂时不能支付", text(dialog.findViewById(R.id.msg)));
        assertEquals("场地1 09:30-10:00已被预订", toast());
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFreeBookingNeedsNoPayment() {
        loginWithPassword();
        // Every period is set to price 0 before the screen opens, so the booking costs nothing.
        for (Object period : badminton().getJSONArray("periods")) {
            ((JSONObject) period).put("price", "0");
        }
        ConfirmOrderActivity activity = open();
        activity.findViewById(R.id.pay).performClick();
        waitFor(activity::isFinishing);
        assertEquals("场地预订成功", toast());
        // The free order is stored with status 3 rather than 0, and the screen closes with the
        // booking toast instead of opening the pay screen.
        assertEquals("3", backend.list("orders").getJSONObject(0).getString("status"));
    }
}
