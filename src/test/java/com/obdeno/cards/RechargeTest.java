package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.MemberCardActivity;
import com.obdeno.activity.PayOrderActivity;
import com.obdeno.activity.RechargeMemberCard;
import com.obdeno.util.Utils;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends CardTestBase {

    private RechargeMemberCard open() {
        JSONObject member = JSONObject.parseObject("{\"memberId\":101,\"clubId\":1,\"cardNo\":\"8001001\",\"balance\":\"500.00\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeMemberCard.class)
                .putExtra("dataMap", Utils.toBase64String(Collections.singletonMap("member", member)));
        return Robolectric.buildActivity(RechargeMemberCard.class, intent).setup().get();
    }

    @Test
    public void rechargeShowsTheBonusesChecksTheAmountAndAPaidOneRaisesTheBalanceWithTheBonus() {
        login(1);
        RechargeMemberCard activity = open();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("送"));
        assertEquals("返回\n会员卡充值\n\n会员卡号: 8001001\n当前余额: 500.00元\n\n"
                + "1.充值金额满100送10\n2.充值金额满500送80(赠羽毛球一筒)\n确认充值\n", texts(activity.getWindow().getDecorView()));
        EditText amount = activity.findViewById(R.id.recharge_amount);
        for (String[] refused : new String[][]{{"", "请输入充值金额"}, {"-5", "请输入正确的金额"}, {"0.00", "充值金额要大于0哦"}}) {
            amount.setText(refused[0]);
            withText(activity.getWindow().getDecorView(), "确认充值").performClick();
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }

        amount.setText("500");
        withText(activity.getWindow().getDecorView(), "确认充值").performClick();
        waitFor(() -> backend.list("recharges").size() == 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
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
        UPPayAssistEx.result = "success";
        try {
            payment.findViewById(R.id.payOnline).performClick();
            waitFor(payment::isFinishing);
        } finally {
            UPPayAssistEx.result = "cancel";
        }
        assertEquals(MemberCardActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new BigDecimal("1080.00"), backend.find("memberCards", "memberId", 101).getBigDecimal("balance"));
    }
}
