/*
 * Applies for membership with a code the backend issued. A mismatched password repeat is refused
 * on the spot and the screen stays open. Matching passwords then register the phone, close the
 * screen and store the new user.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obdeno.R;
import com.obdeno.activity.ApplyMemberActivity;
import com.obdeno.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApplyMemberTest extends CardTestBase {

    @Test
    public void applyingWithTheSentCodeRegistersAndStoresTheUser() {
        String[] body = bodyOf("/api/user/register");
        ApplyMemberActivity activity = Robolectric.buildActivity(ApplyMemberActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tel)).setText("13900000009");
        activity.findViewById(R.id.getcode).performClick();
        // The code appears in the backend data only once the get-code request has been handled.
        waitFor(() -> backend.data.getJSONObject("codes").containsKey("13900000009"));
        ((EditText) activity.findViewById(R.id.code)).setText(backend.data.getJSONObject("codes").getString("13900000009"));
        ((EditText) activity.findViewById(R.id.pwd)).setText("abc123");
        ((EditText) activity.findViewById(R.id.pwd0)).setText("abc124");
        activity.findViewById(R.id.login).performClick();
        // Read without waiting, because the mismatch is caught when the click is made.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.pwd0)).setText("abc123");
        activity.findViewById(R.id.login).performClick();
        // The screen finishes only after the backend has accepted the registration.
        waitFor(activity::isFinishing);
        assertEquals("动吧会员申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", Utils.getUserInfo(RuntimeEnvironment.getApplication()).phone);
        assertTrue("the password goes in the form body, not the address", body[0].contains("password=abc123"));
    }
}
