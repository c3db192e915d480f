/*
 * Checks the card-info screen built from memberId and cardNo extras. After its load, the whole
 * window text lists the card's fields and four actions. Three of those actions start other screens
 * and pass on the card number and, for the password screens, the member id and a mode type.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obdeno.R;
import com.obdeno.activity.MemberCardInfoActivity;
import com.obdeno.activity.MenberCardPasswordActivity;
import com.obdeno.activity.PaymentLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CardInfoTest extends CardTestBase {

    @Test
    public void cardInfoShowsTheCardAndOpensItsRecordsAndPasswords() {
        login(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCardInfoActivity.class)
                .putExtra("memberId", "101").putExtra("cardNo", "8001001");
        MemberCardInfoActivity activity = Robolectric.buildActivity(MemberCardInfoActivity.class, intent).setup().get();
        // Waiting on the card-number line makes sure the load has filled every field before the
        // full window text is compared.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("VIP卡号: 8001001"));
        assertEquals("返回\n场馆VIP卡详情\n\nVIP卡号: 8001001\n类型: 羽毛球年卡\n卡上余额: 500.00\n当前积分: 120\n"
                + "加入日期: 2024-01-05\n截止日期: 2026-12-31\n持卡人名称: 王小明\n持卡人手机号码: 13800000001\n"
                + "修改登录密码\n修改支付密码\n消费记录\n解绑会员卡\n", texts(activity.getWindow().getDecorView()));

        activity.findViewById(R.id.payment_log).performClick();
        // The records screen is started through the application context, so its intent is taken
        // from the application's shadow. The password screens below are taken from the activity's
        // shadow.
        Intent records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentLogActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("8001001", records.getStringExtra("cardNo"));

        activity.findViewById(R.id.chenge_login_pwd).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenberCardPasswordActivity.class.getName(), login.getComponent().getClassName());
        // Type 1 selects the login password. The pay-password button opens the same screen with
        // type 2.
        assertEquals("1", login.getStringExtra("type"));
        assertEquals("8001001", login.getStringExtra("cardno"));
        assertEquals("101", login.getStringExtra("memberId"));
        activity.findViewById(R.id.chenge_pay_pwd).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }
}
