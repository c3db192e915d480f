/*
 * Tests the user tab's screen. Logged out, its info area is hidden and each entry opens the login
 * screen. Logged in, it shows the user and each entry opens its own screen, while the club,
 * message and health entries show or hide by MyApp's club and partner ids. Opened takes the next
 * started activity after each click, so a click that starts nothing fails on a null intent.
 */
package com.obdeno.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.Dong8UserActivity;
import com.obdeno.activity.LoginActivity;
import com.obdeno.activity.MemberCardActivity;
import com.obdeno.activity.MyClubActivity;
import com.obdeno.activity.MyHealthActivity;
import com.obdeno.activity.MyMessageActivity;
import com.obdeno.activity.MyOrderActivity;
import com.obdeno.activity.UserAboutUsActivity;
import com.obdeno.activity.UserCenterActivity;
import com.obdeno.sys.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserCenterTest extends AppTestBase {

    private static UserCenterActivity open() {
        // Built without the launcher as parent.
        return Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    }

    @Test
    public void loggedOutEveryEntryOpensLogin() {
        UserCenterActivity activity = open();
        // Runs pending work so the logged-out state is in place before visibility is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.click_to_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.info).getVisibility());
        // Each entry's started screen is taken right after its click, before the next entry is
        // clicked.
        for (int id : new int[]{R.id.user_info, R.id.order, R.id.member, R.id.update, R.id.tvAbout, R.id.logout}) {
            activity.findViewById(id).performClick();
            new Opened(LoginActivity.class);
        }
    }

    @Test
    public void loggedInShowsTheUserAndEachEntryOpensItsScreen() {
        login(1);
        UserCenterActivity activity = myTabShowingUser().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.click_to_login).getVisibility());
        // With the default club and partner ids, the club, message and health entries are all
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.my_club).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_news).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_health).getVisibility());

        activity.findViewById(R.id.user_info).performClick();
        // The user screen gets the user's info, with the login name as userName.
        assertEquals("13800000001", new Opened(Dong8UserActivity.class).data().getJSONObject("userInfo").getString("userName"));
        activity.findViewById(R.id.order).performClick();
        new Opened(MyOrderActivity.class);
        activity.findViewById(R.id.member).performClick();
        new Opened(MemberCardActivity.class);
        activity.findViewById(R.id.tvAbout).performClick();
        new Opened(UserAboutUsActivity.class);
        activity.findViewById(R.id.update).performClick();
        // No update version is set here, so the check finds nothing newer and says so in a toast.
        shadowOf(getMainLooper()).idle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entriesShowAsTheClubAndPartnerDecide() {
        login(1);
        ((MyApp) RuntimeEnvironment.getApplication()).clubId = 0;
        MyApp.partnerId = 0;
        UserCenterActivity activity = myTabShowingUser().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_club).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_news).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_health).getVisibility());
        activity.findViewById(R.id.my_club).performClick();
        new Opened(MyClubActivity.class);
        activity.findViewById(R.id.my_news).performClick();
        new Opened(MyMessageActivity.class);

        MyApp.partnerId = MyApp.XZPartnerId;
        // A newly built tab reads the XZPartnerId, which swaps the message entry for the health
        // one.
        activity = myTabShowingUser().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_health).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_news).getVisibility());
        activity.findViewById(R.id.my_health).performClick();
        new Opened(MyHealthActivity.class);
    }
}
