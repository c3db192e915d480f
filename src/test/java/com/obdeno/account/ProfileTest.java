/*
 * Shows the profile screen from a user detail passed in the route, as the my tab does, and the
 * member info screen, which loads the detail from the backend. Both tests check which rows are
 * hidden for the given detail and that the modify button starts the change-password screen.
 */
package com.obdeno.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obdeno.R;
import com.obdeno.activity.Dong8UserActivity;
import com.obdeno.activity.MemberInfoActivity;
import com.obdeno.activity.ModifyPwdActivity;
import com.obdeno.resp.UserDetail;
import com.obdeno.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileTest extends AccountTestBase {

    /** Opens the profile as the my tab does, with the detail it holds. */
    private static Dong8UserActivity open(UserDetail detail) {
        // The route carries the detail as a Base64 string of this map, under the key userInfo.
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("userInfo", detail);
        // The encoded map is the path segment after dong8User/.
        Dong8UserActivity activity = route("dong8User/" + Utils.toBase64String(dataMap), Dong8UserActivity.class);
        // Runs the main looper's pending tasks so that views filled after setup are set before the
        // asserts.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theProfileShowsTheUserDetailAndOpensModifyPwd() {
        UserDetail detail = new UserDetail();
        detail.setId(1);
        detail.setUserName(PHONE);
        detail.setNick("跑者小王");
        detail.setEmail("wang@mail.example");
        detail.setHasPassword(true);
        Dong8UserActivity activity = open(detail);
        assertEquals("用户信息", text(activity, R.id.tv_title));
        assertEquals("跑者小王", text(activity, R.id.tvNick));
        assertEquals("手机号码:" + PHONE, text(activity, R.id.tel));
        assertEquals("邮箱:wang@mail.example", text(activity, R.id.email));
        activity.findViewById(R.id.modify).performClick();
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutPasswordOrEmailSeesNeither() {
        UserDetail detail = new UserDetail();
        // setHasPassword is not called here, and the email is set to empty rather than left null.
        detail.setNick("QQ用户");
        detail.setEmail("");
        Dong8UserActivity activity = open(detail);
        assertEquals(View.GONE, activity.findViewById(R.id.modify).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.email).getVisibility());
    }

    @Test
    public void memberInfoShowsTheUserTheBackendHas() {
        login(1);
        // The screen is built with no extras, so what it shows must come from the backend for the
        // logged-in user 1.
        MemberInfoActivity activity = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
        // The nick arrives after a backend call, so the test waits for it before checking the
        // other rows.
        waitFor(() -> "跑者小王".equals(text(activity, R.id.tvNick)));
        assertEquals("动吧用户信息", text(activity, R.id.tv_title));
        assertEquals("手机号码: " + PHONE, text(activity, R.id.tel));
        // On this screen the email is shown in the birthday view.
        assertEquals("邮箱: wang@mail.example", text(activity, R.id.birthday));
        assertEquals(View.GONE, activity.findViewById(R.id.point).getVisibility());
        activity.findViewById(R.id.modify).performClick();
        // Here the started screen is read from the activity's shadow, not from the application's
        // as in the profile test.
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ibBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
