/*
 * Checks that both sports-circle screens show one title bar, with a left drawable on the title and
 * the left area hidden. It also checks that the app's exit does not finish a circle screen that
 * was already destroyed. Each loop builds both screen classes in turn, so both must pass the same
 * checks.
 */
package com.obdeno.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.ExerciseCircleActivity;
import com.obdeno.activity.SportsCircleActivity;
import com.obdeno.sys.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SportsCircleTest extends AppTestBase {

    @Test
    public void bothCircleScreensShowTheirTitleBar() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SportsCircleActivity.class, ExerciseCircleActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            TextView title = activity.findViewById(R.id.tv_center);
            assertEquals("运动圈", title.getText().toString());
            assertNotNull(title.getCompoundDrawables()[0]);
            assertEquals(View.GONE, activity.findViewById(R.id.ll_left).getVisibility());
        }
    }

    @Test
    public void aClosedCircleScreenIsNoLongerAmongTheAppsScreens() {
        for (Class<? extends Activity> circle : java.util.Arrays.asList(SportsCircleActivity.class, ExerciseCircleActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(circle).setup();
            // The screen is fully taken down before the app's exit runs, so exit must leave it
            // alone and isFinishing stays false.
            screen.pause().stop().destroy();
            ((MyApp) RuntimeEnvironment.getApplication()).exit();
            assertFalse(screen.get().isFinishing());
        }
    }
}
