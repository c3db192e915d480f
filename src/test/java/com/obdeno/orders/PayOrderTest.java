/*
 * Drives the order payment screen against the backend data. Each test books a two-cell order for
 * tomorrow through open(), pays it by member card, by the online control or by wallet, and then
 * reads the stored order, card balance, wallet and consume records back from the backend. The card
 * path goes through passwordFor(), which clicks the first card and waits for its password dialog.
 * The online path is steered by the static UPPayAssistEx.result, which tests set to "success" and
 * put back to "cancel" in a finally block. stored() reads the order the latest open() booked, so
 * it must follow open().
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.PayOrderActivity;
import com.obdeno.activity.PayResultActivity;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayOrderTest extends OrderTestBase {

    /**
     * Set by open() and read by stored(), so stored() works only after open().
     */
    private JSONObject order;

    /** The pay screen of a new order of two cells tomorrow (60 yuan), once its tabs are up. */
    private PayOrderActivity open(int tab) {
        order = book(1, orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"));
        PayOrderActivity activity = open(PayOrderActivity.class, dataMap("orderForm", order, "orderType", 0));
        // Polls, laying the screen out before each look, until the requested tab's view exists:
        // R.id.listcards for the card list, R.id.payOnline for the online tab.
        waitFor(() -> {
            layout(activity);
            return activity.findViewById(tab) != null;
        });
        return activity;
    }

    /**
     * Looks the order up again by its code, so the status comes from the backend's current row.
     */
    private JSONObject stored() {
        return backend.find("orders", "order_code", order.getString("order_code"));
    }

    private Dialog passwordFor(ListView cards) {
        // The dialog shown before the click is remembered so the wait ends only on a different
        // one; a second call then finds the new password dialog even while the first is still the
        // latest.
        Dialog before = ShadowDialog.getLatestDialog();
        cards.performItemClick(row(cards, 0), 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void paysByCardWithItsPasswordAndTheBalanceDrops() {
        PayOrderActivity activity = open(R.id.listcards);
        ListView cards = activity.findViewById(R.id.listcards);
        assertEquals("羽毛球年卡 No.8001001", text(row(cards, 0).findViewById(android.R.id.text1)));
        Dialog dialog = passwordFor(cards);
        assertEquals("使用VIP卡No.8001001支付 48 元\n请注意：开场前4小时内不能退订", text(dialog.findViewById(R.id.msg)));
        // Confirming with the password box empty only raises a toast asking for the password.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请输入密码，完成支付", toast());
        ((EditText) dialog.findViewById(R.id.tel)).setText("000000");
        dialog.findViewById(R.id.confirm).performClick();
        // A wrong password is refused, and the balance below shows the card was not charged.
        waitFor(() -> "支付密码错误".equals(toast()));
        assertEquals(new BigDecimal("500.00"), backend.find("memberCards", "cardNo", "8001001").getBigDecimal("balance"));

        // Taken just before the correct payment; body[0] is asserted once the screen finishes.
        String[] body = bodyOf("/api/order/payorder");
        dialog = passwordFor(cards);
        ((EditText) dialog.findViewById(R.id.tel)).setText("222222");
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(activity::isFinishing);
        assertTrue("the password goes in the form body, not the address", body[0].contains("paypwd=222222"));
        assertEquals(order.getString("order_code"), routeData(opened(PayResultActivity.class)).getString("orderCode"));
        // 500.00 − 48.00 = 452.00: the card is charged the 48 its dialog announced.
        assertEquals(new BigDecimal("452.00"), backend.find("memberCards", "cardNo", "8001001").getBigDecimal("balance"));
        assertEquals("3", stored().getString("status"));
        JSONObject record = backend.list("consumeRecords").getJSONObject(backend.list("consumeRecords").size() - 1);
        assertEquals("羽毛球场地预订", record.getString("title"));
        assertEquals(new BigDecimal("48.00"), record.getBigDecimal("price"));
    }

    @Test
    public void onlinePaymentEndsUnpaidUnlessTheControlPays() {
        PayOrderActivity activity = open(R.id.payOnline);
        // UPPayAssistEx.result starts as "cancel", so this first online payment is cancelled and
        // the order stays at status 0.
        activity.findViewById(R.id.payOnline).performClick();
        waitFor(() -> "支付取消，可重新支付".equals(toast()));
        assertEquals("0", stored().getString("status"));

        // Set to success only around the second click and put back in finally, so a failing wait
        // cannot leave later tests paying successfully.
        UPPayAssistEx.result = "success";
        try {
            activity.findViewById(R.id.payOnline).performClick();
            waitFor(activity::isFinishing);
        } finally {
            UPPayAssistEx.result = "cancel";
        }
        opened(PayResultActivity.class);
        assertEquals("3", stored().getString("status"));
        // The wallet was not selected, so it keeps its full 100.00.
        assertEquals(new BigDecimal("100.00"), backend.find("wallets", "userId", 1).getBigDecimal("wallet"));
    }

    @Test
    public void aPaymentTheServerDoesNotGetSaysSo() {
        PayOrderActivity activity = open(R.id.payOnline);
        Dialog dialog = passwordFor(activity.findViewById(R.id.listcards));
        // From here the payment request gets a null handler; the card payment and the online
        // payment, which succeeds at the control, both end with the data-failure toast.
        backend.on("/api/order/payorder", null);
        UPPayAssistEx.result = "success";
        try {
            ((EditText) dialog.findViewById(R.id.tel)).setText("222222");
            dialog.findViewById(R.id.confirm).performClick();
            waitFor(() -> "数据获取失败,请重试".equals(toast()));
            // Clears the first toast so the next wait can pass only on one raised by the online
            // payment.
            ShadowToast.reset();
            activity.findViewById(R.id.payOnline).performClick();
            waitFor(() -> "数据获取失败,请重试".equals(toast()));
        } finally {
            UPPayAssistEx.result = "cancel";
        }
        assertEquals("0", stored().getString("status"));
    }

    @Test
    public void theChosenChannelIsTheOneChecked() {
        backend.find("payChannels", "code", "alipay").put("enabled", true);
        PayOrderActivity activity = open(R.id.payOnline);
        CheckBox alipay = activity.findViewById(R.id.alipay);
        CheckBox upacp = activity.findViewById(R.id.upacp);
        // upacp starts checked; clicking alipay moves the single check to it.
        assertTrue(upacp.isChecked());
        alipay.performClick();
        assertTrue(alipay.isChecked());
        assertFalse(upacp.isChecked());
    }

    @Test
    public void anOrderWithoutClubSettingsPaysByCard() {
        backend.find("clubs", "id", 1).remove("setting");
        Dialog dialog = passwordFor(open(R.id.listcards).findViewById(R.id.listcards));
        assertEquals("使用VIP卡No.8001001支付 48 元\n请注意：开场前4小时内不能退订", text(dialog.findViewById(R.id.msg)));
    }

    @Test
    public void theWalletPaysWhatItCovers() {
        PayOrderActivity activity = open(R.id.payOnline);
        ((CheckBox) activity.findViewById(R.id.selectwallet)).setChecked(true);
        assertEquals("钱包支付60元\n钱包剩余 40元", text(activity.findViewById(R.id.online_info)));
        activity.findViewById(R.id.payOnline).performClick();
        waitFor(activity::isFinishing);
        opened(PayResultActivity.class);
        // 100.00 − 60.00 = 40.00; the control's result is still "cancel", so the wallet alone paid
        // the order.
        assertEquals(new BigDecimal("40.00"), backend.find("wallets", "userId", 1).getBigDecimal("wallet"));
        assertEquals("3", stored().getString("status"));
    }

    @Test
    public void membersOnlyClubsPayByCardAlone() {
        backend.find("clubs", "id", 1).getJSONObject("setting").put("Member_Only_Pay", 1);
        PayOrderActivity activity = open(R.id.listcards);
        // With Member_Only_Pay set to 1, the online pay button is not in the screen at all.
        assertNull(activity.findViewById(R.id.payOnline));
    }

    @Test
    public void theResultScreenShowsThePaidOrder() {
        JSONObject paid = book(1, orderItem(day(1), "3-B2-10:00~10:30-2", "4-B2-10:30~11:00-2"));
        backend.list("orders").getJSONObject(0).put("status", "3");
        PayResultActivity activity = open(PayResultActivity.class, dataMap("orderCode", paid.getString("order_code"), "result", "success"));
        // The result text fills in after a load, so the wait is on it becoming non-empty.
        waitFor(() -> text(activity.findViewById(R.id.result_string)).length() > 0);
        assertEquals("您已支付成功！凭订单号或手机号可直接到场馆消费！", text(activity.findViewById(R.id.result_string)));
        // The begin time is tomorrow's date with the first cell's 10:00 start, in seconds.
        assertEquals(day(1) + " 10:00:00", text(activity.findViewById(R.id.trBeginTime)));
    }
}
