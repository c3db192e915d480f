/*
 * Registers a new phone with a code the backend issued, checking that the user is stored and
 * logged in and can log in again. It checks each field message in the order the screen tests them.
 * It also checks that the backend refuses an already registered phone and a wrong code.
 */
package com.obdeno.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdeno.R;
import com.obdeno.activity.UserRegisterActivity;
import com.obdeno.util.Utils;

import org.junit.Test;

public class RegisterTest extends AccountTestBase {

    private static UserRegisterActivity open() {
        // Every test here starts only after the partner data has loaded.
        waitForPartner();
        return route("register", UserRegisterActivity.class);
    }

    @Test
    public void registerWithTheSentCodeLogsTheNewUserIn() {
        String[] body = bodyOf("/api/user/register");
        UserRegisterActivity activity = open();
        assertEquals("Obdeno会员申请", text(activity, R.id.tv_title));
        String code = sendCode(activity, NEW_PHONE);
        type(activity, R.id.code, code);
        type(activity, R.id.pwd, "abc123");
        type(activity, R.id.pwd0, "abc123");
        assertEquals("Obdeno会员申请成功", answer(() -> activity.findViewById(R.id.login).performClick()));
        assertTrue(activity.isFinishing());
        assertEquals(NEW_PHONE, Utils.getUserInfo(app()).phone);
        assertEquals("abc123", pref("user_pwd"));
        assertTrue("the password goes in the form body, not the address", body[0].contains("password=abc123"));

        assertTrue("the new user logs in", logIn(NEW_PHONE, "abc123").isFinishing());
    }

    @Test
    public void fieldMessages() {
        UserRegisterActivity activity = open();
        // Five digits, so the get-code click is refused on format.
        type(activity, R.id.tel, "12345");
        assertEquals("您输入手机号码不正确，请重新输入", answer(() -> activity.findViewById(R.id.getcode).performClick()));
        // The code is still empty, so phone and code are reported together before the passwords
        // are checked.
        assertEquals("电话号码&验证码不能为空", answer(() -> activity.findViewById(R.id.login).performClick()));
        type(activity, R.id.tel, NEW_PHONE);
        type(activity, R.id.code, "123456");
        // With phone and code filled, the next check is on the password.
        assertEquals("密码不能为空", answer(() -> activity.findViewById(R.id.login).performClick()));
        type(activity, R.id.pwd, "abc123");
        type(activity, R.id.pwd0, "abc124");
        assertEquals("两次输入密码不一致", answer(() -> activity.findViewById(R.id.login).performClick()));
    }

    @Test
    public void theBackendRefusesAKnownPhoneAndAWrongCode() {
        UserRegisterActivity activity = open();
        type(activity, R.id.tel, PHONE);
        assertEquals("该手机号已注册", answer(() -> activity.findViewById(R.id.getcode).performClick()));

        String code = sendCode(activity, NEW_PHONE);
        // Appending a digit gives a string that never equals the code that was sent.
        type(activity, R.id.code, code + "0");
        type(activity, R.id.pwd, "abc123");
        type(activity, R.id.pwd0, "abc123");
        assertEquals("验证码错误", answer(() -> activity.findViewById(R.id.login).performClick()));
        // The refused registration stores no user.
        assertNull(Utils.getUserInfo(app()));
    }
}
