/*
 * Drives the forgot-password screen through a reset with a code the backend sent, the screen's own
 * field checks, the backend's refusal of an unregistered phone, and a double tap on the get-code
 * button. After the reset it logs in with both passwords to show that only the new one works.
 */
package com.obdeno.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdeno.R;
import com.obdeno.activity.ForgetPwdActivity;

import org.junit.Test;

public class ForgetPwdTest extends AccountTestBase {

    @Test
    public void resetByCodeThenOnlyTheNewPasswordLogsIn() {
        // Taken before the click so that body[0] holds what the reset endpoint received once it
        // has answered.
        String[] body = bodyOf("/api/user/modifypwdbysms");
        ForgetPwdActivity activity = route("forgetPwd", ForgetPwdActivity.class);
        assertEquals("忘记密码", text(activity, R.id.tv_title));
        type(activity, R.id.code, sendCode(activity, PHONE));
        type(activity, R.id.pwd, "newpass");
        type(activity, R.id.pwd0, "newpass");
        assertEquals("密码修改成功", answer(() -> activity.findViewById(R.id.login).performClick()));
        assertTrue(activity.isFinishing());
        assertTrue("the password goes in the form body, not the address", body[0].contains("password=newpass"));

        // logIn clears the stored user first, so each attempt goes to the backend, and a screen
        // left open means the password was refused.
        assertFalse(logIn(PHONE, PASSWORD).isFinishing());
        assertTrue(logIn(PHONE, "newpass").isFinishing());
    }

    @Test
    public void fieldMessagesAndAnUnknownPhone() {
        ForgetPwdActivity activity = route("forgetPwd", ForgetPwdActivity.class);
        // All fields are still empty when this click is made.
        assertEquals("请输入所有信息", answer(() -> activity.findViewById(R.id.login).performClick()));
        type(activity, R.id.tel, PHONE);
        type(activity, R.id.code, "123456");
        type(activity, R.id.pwd, "newpass");
        type(activity, R.id.pwd0, "newpasz");
        assertEquals("密码输入不一致", answer(() -> activity.findViewById(R.id.login).performClick()));
        // Ten digits where PHONE has eleven, so the format check rejects it.
        type(activity, R.id.tel, "2380000000");
        assertEquals("您输入手机号码不正确，请重新输入", answer(() -> activity.findViewById(R.id.getcode).performClick()));
        // A well-formed phone that is not in the seed, so the refusal comes from the backend.
        type(activity, R.id.tel, NEW_PHONE);
        assertEquals("该手机号未注册", answer(() -> activity.findViewById(R.id.getcode).performClick()));
    }

    @Test
    public void aDoubleTapOnGetCodeCountsDownOnce() {
        ForgetPwdActivity activity = route("forgetPwd", ForgetPwdActivity.class);
        type(activity, R.id.tel, PHONE);
        // Both clicks are made before any answer arrives.
        activity.findViewById(R.id.getcode).performClick();
        activity.findViewById(R.id.getcode).performClick();
        waitFor(() -> text(activity, R.id.getcode).endsWith("秒后重新获取"));
        // The first tick shows 59 seconds left, or 58 when the countdown counts on before the text is set.
        assertTrue(text(activity, R.id.getcode), Integer.parseInt(text(activity, R.id.getcode).substring(0, 2)) >= 58);
    }
}
