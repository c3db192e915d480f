/*
 * Tests the launcher. It checks the club and user tab labels and colours, switching to the user
 * tab, and exiting on the second back press. It also checks the update offer, driven by the
 * pgyer.version and pgyer.downloadURL system properties. Tab screens are started through Tabs with
 * the launcher as parent. The properties are set inside try and cleared in finally, so no later
 * test sees an offer.
 */
package com.obdeno.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.activity.SigleClubActivity;
import com.obdeno.activity.UserCenterActivity;
import com.obdeno.sys.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    /**
     * Text colour of the selected tab's radio button; GRAY is the unselected one's.
     */
    private static final int BLUE = Color.rgb(2, 115, 191);
    private static final int GRAY = Color.rgb(118, 119, 119);

    @Test
    public void launcherShowsTheClubAndMyTabsSwitchesAndExitsOnTheSecondBack() {
        SigleClubActivity home = Robolectric.buildActivity(SigleClubActivity.class).setup().get();
        ShadowTabHost tabs = shadowOf(home.getTabHost());
        assertEquals("场馆", shadowOf(tabs.getSpecByTag("A_TAB")).getIndicatorLabel());
        assertEquals("我的", shadowOf(tabs.getSpecByTag("C_TAB")).getIndicatorLabel());
        assertEquals("A_TAB", home.getTabHost().getCurrentTabTag());
        RadioButton club = home.findViewById(R.id.radio_button0);
        RadioButton my = home.findViewById(R.id.radio_button2);
        assertEquals("场馆", club.getText().toString());
        assertEquals(BLUE, club.getCurrentTextColor());
        ActivityController<ClubDetailActivity> clubTab = Tabs.open(home, "A_TAB");
        TextView name = clubTab.get().findViewById(R.id.tv_club_name);
        waitFor(() -> "Obdeno体育中心".equals(name.getText().toString()));
        // MyApp.partner fills in asynchronously, so it is waited for before switching tabs.
        waitFor(() -> "Obdeno Sports".equals(MyApp.partner.get("fullName")));

        my.performClick();
        assertEquals("C_TAB", home.getTabHost().getCurrentTabTag());
        assertEquals(BLUE, my.getCurrentTextColor());
        assertEquals(GRAY, club.getCurrentTextColor());
        // The club tab is paused before the user tab starts, as it would be when hidden on a
        // device.
        clubTab.pause();
        UserCenterActivity myTab = Tabs.<UserCenterActivity>open(home, "C_TAB").get();

        // The first back only warns with a toast; the second finishes the launcher, and the club
        // tab, whose parent it is, finishes with it.
        myTab.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        myTab.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(clubTab.get().isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndCancellingSkipsLaterChecksUntilExit() {
        System.setProperty("pgyer.version", "9.0");
        System.setProperty("pgyer.downloadURL", "https://www.venuebooking.example/download/obdeno-9.0.apk");
        try {
            SigleClubActivity home = Robolectric.buildActivity(SigleClubActivity.class).setup().get();
            // The version check runs as posted work, so the main looper is idled before the offer
            // dialog is looked for.
            shadowOf(getMainLooper()).idle();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本：9.0\n修复了一些问题，提升了使用体验",
                    ((TextView) offer.findViewById(R.id.prompt_message)).getText().toString());
            // button1 starts an ACTION_VIEW intent for the download address; button2 cancels and
            // closes the offer.
            offer.findViewById(R.id.prompt_button1).performClick();
            Intent download = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://www.venuebooking.example/download/obdeno-9.0.apk", download.getDataString());
            offer.findViewById(R.id.prompt_button2).performClick();
            assertFalse(offer.isShowing());

            Robolectric.buildActivity(SigleClubActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            // After the cancel, a second launcher shows no new offer: the latest dialog is still
            // the cancelled one.
            assertSame(offer, ShadowDialog.getLatestDialog());

            // Two back presses exit the app; after that a new launcher checks again and shows a
            // new dialog.
            home.onBackPressed();
            home.onBackPressed();
            Robolectric.buildActivity(SigleClubActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            assertNotSame(offer, ShadowDialog.getLatestDialog());
        } finally {
            System.clearProperty("pgyer.version");
            System.clearProperty("pgyer.downloadURL");
        }
    }

    @Test
    public void aHomeTheSystemDestroysShowsNoLateUpdateOffer() {
        System.setProperty("pgyer.version", "9.0");
        try {
            // The home is destroyed before the looper runs, so the check that would show the offer
            // runs after destroy and must show nothing.
            Robolectric.buildActivity(SigleClubActivity.class).create().destroy();
            shadowOf(getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            System.clearProperty("pgyer.version");
        }
    }
}
