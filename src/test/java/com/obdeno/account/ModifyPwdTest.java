/*
 * Changes the password of a logged-in user, then checks that the stored password follows, the old
 * password stops working and the new one logs in. It also checks the messages for an empty field,
 * a mismatched repeat and a wrong old password.
 */
package com.obdeno.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdeno.R;
import com.obdeno.activity.ModifyPwdActivity;

import org.junit.Test;

public class ModifyPwdTest extends AccountTestBase {

    /**
     * Opens a fresh change-password screen and fills the old password, the new one and its repeat,
     * in that order.
     */
    private static ModifyPwdActivity fill(String old, String password, String again) {
        ModifyPwdActivity activity = route("modifyPwd", ModifyPwdActivity.class);
        type(activity, R.id.pwd, old);
        type(activity, R.id.pwd0, password);
        type(activity, R.id.pwd1, again);
        return activity;
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        logIn(PHONE, PASSWORD);
        String[] body = bodyOf("/api/user/modifypwd");
        ModifyPwdActivity activity = fill(PASSWORD, "newpass", "newpass");
        assertEquals("密码修改成功", answer(() -> activity.findViewById(R.id.login).performClick()));
        assertTrue("the passwords go in the form body, not the address", body[0].contains("newpwd=newpass"));
        assertTrue(activity.isFinishing());
        assertEquals("newpass", pref("user_pwd"));

        assertFalse(logIn(PHONE, PASSWORD).isFinishing());
        assertTrue(logIn(PHONE, "newpass").isFinishing());
    }

    @Test
    public void fieldMessagesAndAWrongOldPassword() {
        logIn(PHONE, PASSWORD);
        // Each case uses a new screen, so no field carries over from the case before.
        ModifyPwdActivity activity = fill(PASSWORD, "", "newpass");
        assertEquals("所有密码不能为空", answer(() -> activity.findViewById(R.id.login).performClick()));
        ModifyPwdActivity mismatch = fill(PASSWORD, "newpass", "newpasz");
        assertEquals("两次密码输入不一致，请重新输入", answer(() -> mismatch.findViewById(R.id.login).performClick()));
        ModifyPwdActivity wrong = fill("654321", "newpass", "newpass");
        assertEquals("原密码错误", answer(() -> wrong.findViewById(R.id.login).performClick()));
        // The refused change leaves the screen open and the stored password as it was.
        assertFalse(wrong.isFinishing());
        assertEquals(PASSWORD, pref("user_pwd"));
    }
}
