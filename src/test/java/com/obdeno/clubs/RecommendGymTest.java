/*
 * Drives the recommend-gym screen through its location flow. The fix is injected through a system
 * property that ClubsTestBase clears after each test. With a fix, the screen lists clubs nearest
 * first with their distance and narrows them with the filter. It switches city through the
 * hot-city screen's result, and a pick sets the home club and moves on. Without a fix the screen
 * gives up after its timeout. A search typed before the fix waits for one, and destroying the
 * screen must leave no late timeout toast.
 */
package com.obdeno.clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.obdeno.R;
import com.obdeno.activity.HotCityListActivity;
import com.obdeno.activity.RecommendGymActivity;
import com.obdeno.activity.SigleClubActivity;
import com.obdeno.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RecommendGymTest extends ClubsTestBase {

    @Test
    public void listsClubsByKeywordWithTheirDistanceThenByCityAndAPickBecomesTheHomeClub() {
        locateAt("32.06,118.78");
        login(1);
        RecommendGymActivity screen = Robolectric.buildActivity(RecommendGymActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals(View.GONE, screen.findViewById(R.id.loc).getVisibility());
        // 鼓楼羽毛球馆 at 32.0660,118.7790 is 0.67 km from the fix, the nearest
        assertTrue(row(list, 0).startsWith("鼓楼羽毛球馆\n0.675千米\n25\n"));

        screen.findViewById(R.id.filter).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(screen.findViewById(R.id.filter).isSelected());
        assertTrue(row(list, 0).startsWith("奥体中心\n"));

        screen.findViewById(R.id.titleRight).performClick();
        Intent cities = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(HotCityListActivity.class.getName(), cities.getComponent().getClassName());
        // The hot-city screen answers with result code 100 and the picked city's key under code,
        // as SportTypesAndCitiesTest checks, so this hands the same result straight back.
        shadowOf(screen).receiveResult(cities, 100, new Intent().putExtra("code", "320300"));
        waitFor(() -> list.getAdapter().getCount() == 2 && row(list, 0).startsWith("奥体中心"));

        // The new city lists two clubs. Picking position 1 stores club 4 as current and writes it
        // to preferences under user_gym. It then opens the single-club screen and closes this one.
        list.performItemClick(null, 1, 0);
        assertEquals(4, app().mCurrentGym.id);
        assertTrue(PreferencesUtils.getString(app(), "user_gym").contains("云龙游泳馆"));
        assertEquals(SigleClubActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAFixInFiveSecondsItSaysSoAndCloses() {
        RecommendGymActivity screen = Robolectric.buildActivity(RecommendGymActivity.class).setup().get();
        // No fix was set, so no location ever arrives and the screen closes on its own after the
        // timeout.
        waitFor(() -> screen.isFinishing());
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertFalse(((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount() > 0);
    }

    @Test
    public void aSearchBeforeTheFixWaitsForItAndAClosedScreenDoesNotTimeOut() throws InterruptedException {
        ActivityController<RecommendGymActivity> screen = Robolectric.buildActivity(RecommendGymActivity.class).setup();
        EditText key = screen.get().findViewById(R.id.tv_title);
        key.setText("中心");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Without a fix the search shows nothing yet; the keyword is held until a location comes.
        assertEquals(0, ((ListView) screen.get().findViewById(R.id.listview)).getAdapter().getCount());

        // Runs the posted work first, then clears toasts, so that any toast seen later can only
        // come from the timer.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        screen.destroy();
        // A real sleep past the five-second timeout; idling the main looper afterwards would
        // deliver a timeout toast if destroy had not stopped it.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
