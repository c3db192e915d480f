/*
 * Checks the signed-in user's order list. open() books eleven one-cell orders for user 1 and waits
 * for the first page. The adapter holds one extra row ahead of the orders, so item() offsets by
 * one and the counts below are orders plus one. Tests page with pull-up, cancel through the
 * confirm dialog, and follow a row to the pay or detail screens, reading the backend's state for
 * held cells.
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.R;
import com.obdeno.activity.MyOrderActivity;
import com.obdeno.activity.OrderDetailActivity;
import com.obdeno.activity.PayOrderActivity;
import com.obdeno.databinding.ItemReserveBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyOrderTest extends OrderTestBase {

    private MyOrderActivity activity;
    private ListView list;

    /** Eleven orders of user 1 tomorrow, one a cell, then the first page of the list. */
    private void open() {
        login(1);
        // Cell i covers the i-th half hour from 09:00: i=1 gives 09:00~09:30, i=2 gives
        // 09:30~10:00, and i=11 gives 14:00~14:30.
        for (int i = 1; i <= 11; i++) {
            book(1, orderItem(day(1), i + "-B3-" + String.format("%02d:%02d~%02d:%02d", 8 + (i + 1) / 2, i % 2 == 1 ? 0 : 30,
                    8 + (i + 2) / 2, i % 2 == 1 ? 30 : 0) + "-3"));
        }
        activity = open(MyOrderActivity.class, new Intent());
        list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        // 11 is the first ten orders plus the extra row.
        waitFor(() -> list.getAdapter().getCount() == 11);
    }

    /** Scrolls to the last order and pulls up for more, as a finger does. */
    private void pullUpAtTheEnd() {
        layout(activity);
        // Scrolls until the list can go no further, so the pull starts from the end.
        while (list.canScrollVertically(1)) {
            list.scrollListBy(500);
        }
        pullUp(activity.findViewById(R.id.listview));
    }

    private ItemReserveBinding item(int index) {
        return DataBindingUtil.getBinding(row(list, index + 1));
    }

    @Test
    public void listsPagesOfTenAndCancelsFreeingTheCells() {
        open();
        ItemReserveBinding first = item(0);
        assertEquals("Obdeno体育中心", text(first.title));
        assertEquals("待支付", text(first.leftTime));
        assertEquals("羽毛球 场地:3", text(first.place));
        // The first row is the last order booked, at 14:00.
        assertEquals(day(1) + " 14:00", text(first.time));
        assertEquals(View.VISIBLE, first.pay.getVisibility());
        pullUpAtTheEnd();
        // The second page adds the eleventh order: 11 orders plus the extra row.
        waitFor(() -> list.getAdapter().getCount() == 12);
        pullUpAtTheEnd();
        // A third pull finds nothing more and reports it with a toast.
        waitFor(() -> "没有更多订单信息".equals(toast()));

        item(0).cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button1).performClick();
        waitFor(() -> "订单成功取消".equals(toast()));
        // After a cancel the list reloads its first page, 10 orders plus the extra row, with the
        // cancelled order first.
        waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("已取消", text(item(0).leftTime));
        assertEquals(View.GONE, item(0).pay.getVisibility());
        assertEquals(View.GONE, item(0).cancel.getVisibility());
        // The cancelled 14:00 cell is freed, leaving 10 held.
        assertEquals(10, held(day(1)).size());
        assertFalse(held(day(1)).contains("11-B3"));
    }

    @Test
    public void aFailedLoadSaysSoAndEndsThePull() {
        open();
        // With the order query answered by null, every later load fails.
        backend.on("/api/order/queryorder", null);
        pullUpAtTheEnd();
        waitFor(() -> "数据获取失败,请重试".equals(toast()));
        // Clearing toasts makes the second wait need a new one, showing that the first failure
        // ended the pull and a later pull works.
        ShadowToast.reset();
        pullUpAtTheEnd();
        waitFor(() -> "数据获取失败,请重试".equals(toast()));
    }

    @Test
    public void aReloadWithNoOrdersEmptiesTheList() {
        login(1);
        book(1, orderItem(day(1), "1-B1-09:00~09:30-1"));
        activity = open(MyOrderActivity.class, new Intent());
        list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 2);
        layout(activity);
        item(0).cancel.performClick();
        // Orders are cleared after the dialog opens but before it is confirmed, so the reload
        // after the cancel comes back empty.
        backend.list("orders").clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button1).performClick();
        waitFor(() -> "没有订单信息".equals(toast()));
        layout(activity);
        // Only the extra row remains.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void aFreeBookingIsListedAsPaid() {
        login(1);
        // Every period priced at 0 makes the order's amount 0.
        for (Object period : badminton().getJSONArray("periods")) {
            ((JSONObject) period).put("price", "0");
        }
        book(1, orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"));
        activity = open(MyOrderActivity.class, new Intent());
        list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("已支付", text(item(0).leftTime));
        assertEquals(View.GONE, item(0).pay.getVisibility());
        assertEquals(View.GONE, item(0).cancel.getVisibility());
    }

    @Test
    public void aRowPaysOrOpensItsDetail() {
        open();
        // The second listed order is the one the test expects to carry id 10, for both the pay
        // button and a tap on its row.
        item(1).pay.performClick();
        assertEquals(10, routeData(opened(PayOrderActivity.class)).getJSONObject("orderForm").getIntValue("id"));
        // Position 2 is item(1), because of the extra row.
        list.performItemClick(row(list, 2), 2, 2);
        assertEquals(10, routeData(opened(OrderDetailActivity.class)).getJSONObject("orderForm").getIntValue("id"));
    }
}
