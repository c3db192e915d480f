/*
 * Tests the club description, map and agreement screens. The description screen swaps its text and
 * pictures by tab. The map screen searches a driving route once a location fix arrives and
 * switches to other route kinds with the remaining buttons, showing time and distance in one text
 * view. The agreement screen shows the partner's rules. On confirm, it records agreement and opens
 * booking with the same dataMap. openMap waits for the route dialog so that each map test starts
 * after the search has begun.
 */
package com.obdeno.clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.obdeno.R;
import com.obdeno.activity.GymInstructActivity_2;
import com.obdeno.activity.ItemOrderActivity;
import com.obdeno.activity.MapViewActivity;
import com.obdeno.activity.RegionActivity;
import com.obdeno.sys.MyApp;
import com.obdeno.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ClubScreensTest extends ClubsTestBase {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The map screen shows its progress dialog when the first fix starts the driving search and
     * dismisses it when the route comes; this returns once the dialog is there.
     */
    private static MapViewActivity openMap(Object gym) throws InterruptedException {
        MapViewActivity screen = Robolectric.buildActivity(MapViewActivity.class, withData("gym", gym)).setup().get();
        // Polls every 10 ms, up to 3000 times, which is about 30 seconds. It stops as soon as the
        // latest dialog is a ProgressDialog, and returns even if none ever shows.
        for (int i = 0; i < 3000 && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog); i++) {
            Thread.sleep(10);
        }
        return screen;
    }

    @Test
    public void descriptionShowsEachTabsTextAndPicturesFromTheStandIn() {
        GymInstructActivity_2 screen = Robolectric.buildActivity(GymInstructActivity_2.class,
                withData("dataMap", JSON.parseObject("{\"title\": \"奥体中心\"}"))).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("场馆详细介绍", text(root, R.id.tv_title));
        assertTrue(text(root, R.id.tv0).contains("徐州奥体中心奠基于2010年12月"));
        // Pictures load after the screen starts, so waitFor keeps polling until the loaded bitmap
        // replaces the placeholder.
        ImageView picture = screen.findViewById(R.id.img0);
        // the stand-in's pictures are portrait, the placeholder is not
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() > ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // Tab 2 selects itself, deselects tab 0 and puts its own text into tv0. In this tab img3
        // is shown, while img4 and tv4 are hidden.
        screen.findViewById(R.id.tab2).performClick();
        assertTrue(screen.findViewById(R.id.tab2).isSelected());
        assertFalse(screen.findViewById(R.id.tab0).isSelected());
        assertTrue(text(root, R.id.tv0).startsWith("        球类馆内设室内网球7片"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img3).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img4).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv4).getVisibility());

        // Tab 1 shows img5 but hides tv5, so pictures and texts are hidden independently of each
        // other.
        screen.findViewById(R.id.tab1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img5).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv5).getVisibility());
    }

    @Test
    public void mapPlansADrivingRouteAtOnceThenWalkingAndTransit() throws InterruptedException {
        locateAt("34.25,117.19");
        MapViewActivity screen = openMap(backend.find("clubs", "id", 2));
        View root = screen.getWindow().getDecorView();
        // The address comes from the gym extra at once, while the distance waits for the route.
        assertEquals("汉源大道1号", text(root, R.id.add));
        waitFor(() -> text(root, R.id.distance).length() > 0);
        // The left button is selected from the start, matching the driving route searched on the
        // first fix.
        assertTrue(screen.findViewById(R.id.left).isSelected());
        // The format is hours, minutes, four spaces, then kilometres to three decimals. Here 7.062
        // km by car takes 14 minutes.
        assertEquals("0小时14分钟    7.062千米", text(root, R.id.distance));
        assertEquals("16", text(root, R.id.price));

        screen.findViewById(R.id.right).performClick();
        // The right button's route covers the same 7.062 km but takes 1 hour 38 minutes.
        waitFor(() -> text(root, R.id.distance).startsWith("1小时"));
        assertEquals("1小时38分钟    7.062千米", text(root, R.id.distance));

        // The middle button's route changes only the time, to 23 minutes.
        screen.findViewById(R.id.mid).performClick();
        waitFor(() -> text(root, R.id.distance).startsWith("0小时23分钟"));
    }

    @Test
    public void routeSearchesLeaveNoThreadOfTheScreenAndAnEmptyDrivingAnswerDrawsNothing() throws InterruptedException {
        locateAt("34.25,117.19");
        MapViewActivity screen = openMap(backend.find("clubs", "id", 2));
        View root = screen.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.distance).length() > 0);
        // No live thread has a stack frame in the map screen's class, so the route searches leave
        // none of the screen's work running.
        assertFalse(Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(MapViewActivity.class.getName()))));

        // An empty driving result passed straight to the callback leaves the distance text as it
        // was and the dialog closed.
        screen.onGetDrivingRouteResult(new DrivingRouteResult());
        assertEquals("0小时14分钟    7.062千米", text(root, R.id.distance));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClosesTheMapBeforeAFix() {
        // No locateAt here, so no fix arrives, and the back button must still finish the screen.
        MapViewActivity screen = Robolectric.buildActivity(MapViewActivity.class, withData("gym", backend.find("clubs", "id", 2))).setup().get();
        screen.findViewById(R.id.ibBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void transitFindsNothingWhereTheGeocoderNamesNoCity() throws InterruptedException {
        // The fix and the gym lie where the geocoder names no city. The middle button's search
        // then ends in the not-found toast, while the driving distance of 1.473 km stays on
        // screen.
        locateAt("30.0,100.0");
        MapViewActivity screen = openMap(JSON.parseObject("{\"id\": 9, \"address\": \"远方\", \"lat\": 30.01, \"lng\": 100.01}"));
        View root = screen.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.distance).length() > 0);
        screen.findViewById(R.id.mid).performClick();
        waitFor(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(root, R.id.distance).endsWith("1.473千米"));
    }

    @Test
    public void agreementShowsThePartnersRulesAndConfirmingOpensTheBooking() {
        // MyApp.partner is filled later. Waiting for its platform entry makes sure the rules text
        // is built with a platform name.
        waitFor(() -> MyApp.partner.get("platform") != null);
        RegionActivity screen = Robolectric.buildActivity(RegionActivity.class,
                new android.content.Intent().putExtra("dataMap", "eyJhIjoxfQ")).setup().get();
        String rules = text(screen.getWindow().getDecorView(), R.id.tv_nodata);
        assertTrue(rules.startsWith("    1、Obdeno会员在手机上下载ObdenoAPP"));
        assertTrue(rules.contains("体育中心有权将场地另行分配"));

        screen.findViewById(R.id.confirm).performClick();
        // Confirming stores the agree flag in preferences and passes the dataMap string on
        // unchanged to the booking screen.
        assertTrue(PreferencesUtils.getBoolean(app(), "dong8_agree"));
        assertEquals("eyJhIjoxfQ", opened(ItemOrderActivity.class).getStringExtra("dataMap"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreementNamesNoPlatformWhenThePartnerHasNone() {
        waitFor(() -> MyApp.partner.get("platform") != null);
        // Replacing partner with an empty object leaves no platform entry, so the rules begin
        // without a platform name.
        MyApp.partner = new com.alibaba.fastjson.JSONObject();
        RegionActivity screen = Robolectric.buildActivity(RegionActivity.class,
                new android.content.Intent().putExtra("dataMap", "eyJhIjoxfQ")).setup().get();
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_nodata).startsWith("    1、会员在手机上下载APP，"));
    }
}
