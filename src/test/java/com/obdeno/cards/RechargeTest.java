/*
 * Follows a recharge from the member-card screen to payment and back. open builds the card screen,
 * clicks the first row's recharge button, and stops the card screen as a screen opened above it
 * would. It then builds the recharge screen from the captured intent. The card screen's controller
 * is kept in a field so the first test can bring that same screen back after paying 500 and check
 * the new balance. The second test only checks how a percentage bonus is written.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.MemberCardActivity;
import com.obdeno.activity.PayOrderActivity;
import com.obdeno.activity.RechargeMemberCard;
import com.obdeno.util.Utils;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends CardTestBase {

    /**
     * Set by open and reused after payment to deliver the return intent to the same card-screen
     * instance.
     */
    private ActivityController<MemberCardActivity> cards;

    /** My cards, and the recharge screen that a card row's 充值 opens above it. */
    private RechargeMemberCard open() {
        cards = Robolectric.buildActivity(MemberCardActivity.class).setup();
        ViewPager pager = pages(cards.get());
        ListView list = pager.getChildAt(0).findViewById(R.id.listview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.rechargeBtn).performClick();
        Intent recharge = opened(RechargeMemberCard.class);
        // Pausing and stopping here makes the later restart a valid lifecycle step for this
        // controller.
        cards.pause().stop();
        return Robolectric.buildActivity(RechargeMemberCard.class, recharge).setup().get();
    }

    @Test
    public void rechargeShowsTheBonusesChecksTheAmountAndAPaidOneRaisesTheBalanceWithTheBonus() throws Exception {
        login(1);
        RechargeMemberCard activity = open();
        // The bonus lines arrive with a later load. Waiting until the bonus character appears
        // keeps the full-text comparison from running early.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("送"));
        assertEquals("返回\n会员卡充值\n\n会员卡号: 8001001\n当前余额: 500.00元\n\n"
                + "1.充值金额满100送10\n2.充值金额满500送80(赠羽毛球一筒)\n确认充值\n", texts(activity.getWindow().getDecorView()));
        EditText amount = activity.findViewById(R.id.recharge_amount);
        // Each pair is an amount and the toast it must give. An empty, a negative and a zero
        // amount are each refused without an order being made.
        for (String[] refused : new String[][]{{"", "请输入充值金额"}, {"-5", "请输入正确的金额"}, {"0.00", "充值金额要大于0哦"}}) {
            amount.setText(refused[0]);
            withText(activity.getWindow().getDecorView(), "确认充值").performClick();
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }

        amount.setText("500");
        withText(activity.getWindow().getDecorView(), "确认充值").performClick();
        // The order is recorded in the backend and the payment screen is started afterwards, so
        // the test waits for both.
        waitFor(() -> backend.list("recharges").size() == 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen's extra is encoded. Decoding it gives orderType 2 and the recharge
        // order with its code, amount 500, club 1 and member 101.
        Map dataMap = Utils.decodeToMap(pay.getStringExtra("dataMap"));
        assertEquals(2, dataMap.get("orderType"));
        JSONObject recharge = (JSONObject) dataMap.get("orderForm");
        assertEquals("CZ1000001", recharge.getString("orderCode"));
        assertEquals(500, recharge.getIntValue("amount"));
        assertEquals(1, recharge.getJSONObject("club").getIntValue("id"));
        assertEquals(101, recharge.getJSONObject("member").getIntValue("id"));

        PayOrderActivity payment = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        waitFor(() -> {
            layout(payment.getWindow().getDecorView());
            return payment.findViewById(R.id.payOnline) != null;
        });
        // The payment plugin's outcome is a static field. It is set to success only around this
        // click and restored in finally, so later tests see a cancel even if this wait fails.
        UPPayAssistEx.result = "success";
        try {
            payment.findViewById(R.id.payOnline).performClick();
            waitFor(payment::isFinishing);
        } finally {
            UPPayAssistEx.result = "cancel";
        }
        Intent back = opened(MemberCardActivity.class);
        // Paying 500 on a 500.00 balance earns the 500-or-more bonus of 80, so the balance becomes
        // 500 + 500 + 80 = 1080.00.
        assertEquals(new BigDecimal("1080.00"), backend.find("memberCards", "memberId", 101).getBigDecimal("balance"));

        // Single task: the system brings back the card screen that waits below instead of making another.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // The kept controller receives the return intent and is restarted and resumed. pages then
        // waits for its reload, so the new balance and the unchanged application show.
        cards.newIntent(back).restart().resume();
        ViewPager pager = pages(cards.get());
        assertTrue(texts(pager.getChildAt(0)).contains("当前余额: 1080.00元\n"));
        assertTrue(texts(pager.getChildAt(1)).contains("会员卡类型:游泳季卡\n"));
    }

    @Test
    public void aPercentageBonusShowsItsSignAfterTheNumber() {
        login(1);
        // With type value 1 on the first discount, the screen writes both bonus numbers with a %
        // sign after them.
        backend.list("rechargeDiscounts").getJSONObject(0).getJSONObject("type").put("value", 1);
        RechargeMemberCard activity = open();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("送"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("1.充值金额满100送10%\n2.充值金额满500送80%(赠羽毛球一筒)\n"));
    }
}
