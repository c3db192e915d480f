/*
 * Covers the password form, which stores the user, its id, its password and a secret in
 * preferences, and the empty-field and wrong-password cases, which store nothing. It also checks
 * that the third-party button logs in and maps the same account to the same user. The last test
 * checks that logged-in requests carry an HMAC-SHA256 of the timestamp, keyed by the stored
 * secret.
 */
package com.obdeno.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdeno.R;
import com.obdeno.activity.LoginActivity;
import com.obdeno.backend.Backend;
import com.obdeno.resp.RespUser;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Utils;

import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountTestBase {

    @Test
    public void passwordLoginStoresTheUserAndCloses() {
        String[] body = bodyOf("/api/user/login");
        LoginActivity activity = logIn(PHONE, PASSWORD);
        assertTrue("the password goes in the form body, not the address", body[0].contains("password=" + PASSWORD));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        RespUser.User user = Utils.getUserInfo(app());
        assertEquals(1, user.id);
        assertEquals(PHONE, user.phone);
        assertEquals("跑者小王", user.nick);
        assertEquals("1", pref("userid"));
        assertEquals(PASSWORD, pref("user_pwd"));
        assertNotNull(pref("secret"));

        // Routing to the login screen again while the user is still stored makes it finish during
        // setup.
        assertTrue("a stored login closes the screen at once", route("loginView", LoginActivity.class).isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordStoreNothing() {
        LoginActivity activity = route("loginView", LoginActivity.class);
        type(activity, R.id.tel, PHONE);
        // answer() is not used here, because the empty-field toast is already shown by the time
        // the click returns.
        activity.findViewById(R.id.login).performClick();
        assertEquals("手机号/密码不能为空", ShadowToast.getTextOfLatestToast());

        activity = logIn(PHONE, "654321");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // logIn set the user to an empty string, and getUserInfo gives null for it because the
        // refused login stored nothing.
        assertNull(Utils.getUserInfo(app()));
        assertNull(pref("secret"));
    }

    @Test
    public void thirdPartyLoginSignsInOnThePlatformAndLogsIn() {
        LoginActivity activity = route("loginView", LoginActivity.class);
        assertEquals("登录成功", answer(() -> activity.findViewById(R.id.login_qq_btn).performClick()));
        assertTrue(activity.isFinishing());
        RespUser.User user = Utils.getUserInfo(app());
        assertEquals("QQ用户", user.nick);
        assertNull("the platform's user has no password to check", user.password);
        assertNotNull(pref("secret"));

        // Clears the stored user so that the login screen stays open for the second tap.
        PreferencesUtils.putString(app(), "user", "");
        LoginActivity again = route("loginView", LoginActivity.class);
        answer(() -> again.findViewById(R.id.login_qq_btn).performClick());
        assertEquals("the same account logs in as the same user", user.id, Utils.getUserInfo(app()).id);
    }

    @Test
    public void aLoggedInRequestIsSignedWithTheSecret() throws Exception {
        logIn(PHONE, PASSWORD);
        // Keeps the real handler so that the wrapper below can record the request and still answer
        // it.
        Backend.Api detail = backend.api("/api/user/dong8user");
        // A one-element array lets the lambda store the request, since a captured local must be
        // effectively final.
        Backend.Request[] sent = new Backend.Request[1];
        backend.on("/api/user/dong8user", request -> detail.handle(sent[0] = request));
        // Loading the my tab is what calls the user-detail endpoint wrapped above.
        myTabShowingUser();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(pref("secret").getBytes(), "HmacSHA256"));
        // The signed text is the parameters joined without separators; appkey 1 and a timestamp T
        // give appkey=1sign_timestamp=T.
        byte[] sign = mac.doFinal(("appkey=1sign_timestamp=" + sent[0].get("sign_timestamp")).getBytes());
        // The sign parameter must equal the standard Base64 encoding of that MAC.
        assertEquals(Base64.getEncoder().encodeToString(sign), sent[0].get("sign"));
    }
}
