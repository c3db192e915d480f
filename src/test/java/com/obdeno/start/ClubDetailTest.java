/*
 * Tests the club detail screen built from club 1's backend data. It checks the screen's texts,
 * tags, project grid and picture pager, and the routes its buttons and projects open. It also
 * checks how the club's setting changes the apply tile and ticket screen, and that a destroyed
 * screen stops its picture timer. open() builds and resumes a screen, records its controller in
 * screens and waits for the club name; pauseScreens() pauses the recorded screens after each test.
 * Opened takes the next started activity, so each check must follow the click that started it.
 */
package com.obdeno.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.ApplyCardActivity;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.activity.GymInstructActivity_2;
import com.obdeno.activity.ItemOrderActivity;
import com.obdeno.activity.LoginActivity;
import com.obdeno.activity.MapViewActivity;
import com.obdeno.activity.TicketDateOrderActivity;
import com.obdeno.activity.TicketOrderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ClubDetailTest extends AppTestBase {

    /** The screens a test opened; their picture timers tick until they are paused. */
    private final List<ActivityController<ClubDetailActivity>> screens = new ArrayList<>();

    /**
     * Runs after every test, failing ones included, over the controllers open() recorded.
     */
    @After
    public void pauseScreens() {
        screens.forEach(ActivityController::pause);
    }

    private ClubDetailActivity open() {
        // setup() takes the controller through create, start and resume.
        screens.add(Robolectric.buildActivity(ClubDetailActivity.class).setup());
        ClubDetailActivity activity = screens.get(screens.size() - 1).get();
        // The club name is filled in only after the backend answers, so a non-empty name marks the
        // screen ready.
        waitFor(() -> text(activity, R.id.tv_club_name).length() > 0);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the decor view, so views anywhere in the screen's window are found.
     */
    private static String text(ClubDetailActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The backend's row for club 1; tests change it before open() so the new screen loads the
     * change.
     */
    private static JSONObject club() {
        return backend.find("clubs", "id", 1);
    }

    @Test
    public void showsTheOwnClubFromTheBackend() {
        ClubDetailActivity activity = open();
        assertEquals("Obdeno体育中心", text(activity, R.id.tv_club_name));
        assertEquals("滨江路88号", text(activity, R.id.tv_address));
        assertEquals("025-84000001", text(activity, R.id.tv_phone));
        assertTrue(text(activity, R.id.tv_description).startsWith("综合性体育场馆"));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_left).getVisibility());
        // No back arrow, and the apply tile is shown under the club's default setting.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apply_layout).getVisibility());

        ListView tags = activity.findViewById(R.id.clubdetail_discount);
        assertEquals(View.VISIBLE, ((View) tags.getParent()).getVisibility());
        // getView builds the tag row straight from the adapter, so it is checked without the list
        // laying it out.
        View tag = tags.getAdapter().getView(1, null, tags);
        assertEquals("新", text(tag, R.id.discount_title));
        assertEquals("新用户首单立减10元", text(tag, R.id.discount_message));

        GridView projects = activity.findViewById(R.id.gv_exercise_type_info);
        assertEquals(2, projects.getNumColumns());
        assertEquals("游泳", text(projects.getAdapter().getView(1, null, projects), R.id.type_name));

        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        // the backend's pictures are portrait, the placeholder is landscape
        waitFor(() -> {
            ImageView picture = activity.findViewById(10001);
            if (picture == null || !(picture.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
            return bitmap.getHeight() > bitmap.getWidth();
        });
    }

    @Test
    public void buttonsOpenTheirRoutesAndThePhoneIsCalledAfterAsking() {
        ClubDetailActivity activity = open();
        activity.findViewById(R.id.apply_layout).performClick();
        // Logged out, the apply tile only asks for a login and opens the login screen.
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        new Opened(LoginActivity.class);
        login(1);
        activity.findViewById(R.id.apply_layout).performClick();
        // The apply screen gets the club as "gym" in its route data.
        assertEquals(1, new Opened(ApplyCardActivity.class).data().getJSONObject("gym").getLongValue("id"));

        activity.findViewById(R.id.detail).performClick();
        assertEquals("Obdeno体育中心", new Opened(GymInstructActivity_2.class).data().getString("title"));
        activity.findViewById(R.id.addr).performClick();
        assertEquals("滨江路88号", new Opened(MapViewActivity.class).data().getString("address"));

        GridView projects = activity.findViewById(R.id.gv_exercise_type_info);
        // Position 0 is the badminton project and opens field booking; position 1 opens date
        // tickets with 30 days under the default setting.
        projects.performItemClick(null, 0, 0);
        JSONObject field = new Opened(ItemOrderActivity.class).data();
        assertEquals("badminton", field.getString("typeCode"));
        assertEquals("P001", field.getString("projectCode"));
        projects.performItemClick(null, 1, 1);
        assertEquals(30, new Opened(TicketDateOrderActivity.class).data().getIntValue("days"));

        activity.findViewById(R.id.tel).performClick();
        // The call asks first; only after button1 agrees is an ACTION_CALL intent started with the
        // club's phone.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打场馆电话: 025-84000001", text(ask.getWindow().getDecorView(), R.id.prompt_message));
        ask.findViewById(R.id.prompt_button1).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:025-84000001", call.getDataString());
    }

    @Test
    public void theClubsSettingHidesTheApplyTileAndPicksTheTicketScreen() {
        // Ticket_Type 1 hides the apply tile and gives the ticket screen 90 days instead of 30.
        club().put("setting", JSONObject.parseObject("{\"Ticket_Type\": 1}"));
        ClubDetailActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.apply_layout).getVisibility());
        ((GridView) activity.findViewById(R.id.gv_exercise_type_info)).performItemClick(null, 1, 1);
        assertEquals(90, new Opened(TicketDateOrderActivity.class).data().getIntValue("days"));

        // An empty setting opens the plain ticket screen instead of the dated one, passing the
        // project's name.
        club().put("setting", new JSONObject());
        // A second screen is opened so the changed setting is loaded; both are paused after the
        // test.
        activity = open();
        ((GridView) activity.findViewById(R.id.gv_exercise_type_info)).performItemClick(null, 1, 1);
        assertEquals("游泳", new Opened(TicketOrderActivity.class).data().getString("typeName"));
    }

    @Test
    public void aClosedScreenStopsItsPictureTimer() {
        // Timer threads already alive are noted, so only a thread started by this screen can keep
        // the wait below going.
        Set<Thread> before = timerThreads();
        // Built directly rather than by open(), so it is not in screens; the test takes it through
        // its whole life itself.
        ActivityController<ClubDetailActivity> screen = Robolectric.buildActivity(ClubDetailActivity.class).setup();
        waitFor(() -> ((ViewPager) screen.get().findViewById(R.id.vp)).getAdapter() != null);
        screen.pause().stop().destroy();
        // Passes once every live Timer- thread was already there before, that is, once this
        // screen's own has ended.
        waitFor(() -> before.containsAll(timerThreads()));
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its threads "Timer-" plus a number by default.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-"))
                .collect(Collectors.toSet());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void projectSpacingKeepsAFractionalDensity() {
        // hdpi has density 1.5, so 30 px is 20 dp; with the density truncated to 1 it would be 20
        // px.
        assertEquals(30, ((GridView) open().findViewById(R.id.gv_exercise_type_info)).getHorizontalSpacing());
    }
}
