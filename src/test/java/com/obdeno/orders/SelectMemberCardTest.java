/*
 * Pays a booked order through the card picker screen, which takes the order as a JSON string
 * extra. Each test waits for the card list to hold its one card. It then either pays in the
 * password dialog or checks the toast shown when the card or the card list is refused. Afterwards
 * the backend's card, order and request body are checked.
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.SelectMemberCardActivity;
import com.obdeno.backend.Backend;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SelectMemberCardTest extends OrderTestBase {

    @Test
    public void paysTheOrderByTheChosenCardAndItsPassword() {
        login(1);
        pickClub("Obdeno体育中心");
        JSONObject order = book(1, orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"));
        // Set up before the screen opens so the payment request that follows can be read from
        // body[0].
        String[] body = bodyOf("/api/order/payorder");
        SelectMemberCardActivity activity = open(SelectMemberCardActivity.class, new Intent().putExtra("orderForm", order.toJSONString()));
        ListView cards = activity.findViewById(R.id.listview);
        // The list counts as loaded once its adapter holds exactly one card.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        cards.performItemClick(row(cards, 0), 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 48 yuan for the two cells, the amount taken from the card below.
        assertTrue(text(dialog.findViewById(R.id.msg)).contains("总共需要支付 48 元"));
        ((EditText) dialog.findViewById(R.id.tel)).setText("222222");
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("场地预订支付成功", toast());
        // 500.00 − 48.00 = 452.00.
        assertEquals(new BigDecimal("452.00"), backend.find("memberCards", "cardNo", "8001001").getBigDecimal("balance"));
        assertEquals("3", backend.find("orders", "order_code", order.getString("order_code")).getString("status"));
        // the payment password travels in the request's body, not in its address
        assertTrue(body[0].contains("paypwd=222222"));
    }

    @Test
    public void aCardTheClubDoesNotTakeGetsOnlyItsOwnMessage() {
        login(1);
        pickClub("Obdeno体育中心");
        JSONObject order = book(1, orderItem(day(1), "1-B1-09:00~09:30-1"));
        SelectMemberCardActivity activity = open(SelectMemberCardActivity.class, new Intent().putExtra("orderForm", order.toJSONString()));
        ListView cards = activity.findViewById(R.id.listview);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        // The card is moved to club 2 after the list has loaded, so the refusal comes from the
        // check made on the click.
        backend.find("memberCards", "cardNo", "8001001").put("clubId", 2);
        cards.performItemClick(row(cards, 0), 0, 0);
        // Waits on the message's start, then asserts the exact text, so anything added to it fails
        // the test.
        waitFor(() -> toast() != null && toast().startsWith("该会员卡暂无法预订"));
        assertEquals("该会员卡暂无法预订，请与场馆联系", toast());
    }

    @Test
    public void aRefusedCardListSaysSoAtLength() {
        login(1);
        JSONObject order = book(1, orderItem(day(1), "1-B1-09:00~09:30-1"));
        // The card detail request answers with error code 1 and its message.
        backend.on("/api/user/memberdetail", request -> Backend.error("1", "没有会员卡"));
        open(SelectMemberCardActivity.class, new Intent().putExtra("orderForm", order.toJSONString()));
        waitFor(() -> toast() != null);
        // The toast joins the club's name, a line break, the server's message and an exclamation
        // mark, and is shown for the long duration.
        assertEquals("您在Obdeno体育中心\n没有会员卡!", toast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
