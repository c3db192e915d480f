/*
 * Exercises the card-password screen in the two modes chosen by the type extra: 1 for the login
 * password and 2 for the pay password. fill types the old password and the two new ones, then
 * presses the submit button. Empty fields and mismatched entries are refused at once, while a
 * wrong old password needs the backend's answer. Each test reads the stored card record back to
 * confirm that only the chosen password changed.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.MenberCardPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CardPasswordTest extends CardTestBase {

    /**
     * Every screen targets card 8001001 of member 101, the record the assertions read back.
     */
    private MenberCardPasswordActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenberCardPasswordActivity.class)
                .putExtra("type", type).putExtra("cardno", "8001001").putExtra("memberId", "101");
        return Robolectric.buildActivity(MenberCardPasswordActivity.class, intent).setup().get();
    }

    private static void fill(Activity activity, String old, String pwd0, String pwd1) {
        ((EditText) activity.findViewById(R.id.pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.pwd0)).setText(pwd0);
        ((EditText) activity.findViewById(R.id.pwd1)).setText(pwd1);
        activity.findViewById(R.id.login).performClick();
    }

    @Test
    public void loginPasswordChangesOnlyWithTheOldOneAndTwoEqualNewOnes() {
        // The capture is set up before the screen opens, so the request the screen sends is
        // recorded in body[0].
        String[] body = bodyOf("/api/user/memberloginpwd");
        MenberCardPasswordActivity activity = open("1");
        assertEquals("修改会员卡登录密码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Empty and mismatched new passwords are refused before any request, so their toasts are
        // checked right away without waitFor.
        fill(activity, "111111", "", "");
        assertEquals("所有密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(activity, "111111", "555555", "555556");
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(activity, "000000", "555555", "555555");
        // 000000 is not the stored login password, so the backend refuses it and the screen stays
        // open.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        fill(activity, "111111", "555555", "555555");
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("555555", backend.find("memberCards", "memberId", 101).getString("loginPwd"));
        // the passwords travel in the request's body, not in its address
        assertTrue(body[0].contains("oldpwd=111111"));
        // The pay password keeps 222222, which shows that type 1 changed only the login one.
        assertEquals("222222", backend.find("memberCards", "memberId", 101).getString("payPwd"));
    }

    @Test
    public void payPasswordChangesThePaymentOne() {
        String[] body = bodyOf("/api/user/memberpaypwd");
        MenberCardPasswordActivity activity = open("2");
        assertEquals("修改会员卡支付密码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        fill(activity, "222222", "666666", "666666");
        waitFor(activity::isFinishing);
        assertEquals("666666", backend.find("memberCards", "memberId", 101).getString("payPwd"));
        assertTrue(body[0].contains("newpwd=666666"));
        // The login password is still 111111, so type 2 left it alone.
        assertEquals("111111", backend.find("memberCards", "memberId", 101).getString("loginPwd"));
    }
}
