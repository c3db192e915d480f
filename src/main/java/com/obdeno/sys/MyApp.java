/*
 * Sets up, once per process, the state that screens read through static fields and getContext: the
 * partner, club and ids from resources, the shared HTTP service, the saved search history and gym,
 * and the route table. onCreate runs these in order, so routes and mService exist before any
 * screen opens. The partner request finishes later, and until then partner stays an empty
 * JSONObject. The class also keeps a list of open activities for exit, and runs a countdown on the
 * main looper for resending verification codes.
 */
package com.obdeno.sys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ApplyCardActivity;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.activity.ConfirmOrderActivity;
import com.obdeno.activity.ConfirmTicketActivity;
import com.obdeno.activity.Dong8UserActivity;
import com.obdeno.activity.ForgetPwdActivity;
import com.obdeno.activity.GymInstructActivity_2;
import com.obdeno.activity.HealthDetailActivity;
import com.obdeno.activity.HotCityListActivity;
import com.obdeno.activity.ItemOrderActivity;
import com.obdeno.activity.LoginActivity;
import com.obdeno.activity.MapViewActivity;
import com.obdeno.activity.MemberCardActivity;
import com.obdeno.activity.ModifyPwdActivity;
import com.obdeno.activity.MyClubActivity;
import com.obdeno.activity.MyHealthActivity;
import com.obdeno.activity.MyMessageActivity;
import com.obdeno.activity.MyOrderActivity;
import com.obdeno.activity.OrderDetailActivity;
import com.obdeno.activity.PayOrderActivity;
import com.obdeno.activity.PayResultActivity;
import com.obdeno.activity.PaymentLogActivity;
import com.obdeno.activity.RegionActivity;
import com.obdeno.activity.SearchClubListActivity;
import com.obdeno.activity.TicketDateOrderActivity;
import com.obdeno.activity.TicketOrderActivity;
import com.obdeno.activity.TicketPopupWindow;
import com.obdeno.activity.UserAboutUsActivity;
import com.obdeno.activity.UserRegisterActivity;
import com.obdeno.service.MyHttpRequestService;
import com.obdeno.type.City;
import com.obdeno.type.Gym;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Router;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jdeferred.DoneCallback;

/**
 * The application: holds what screens share, fills the route table and loads the partner.
 */
public class MyApp extends Application {

    /**
     * Set in onCreate; getContext returns null before that.
     */
    private static MyApp instance;
    /**
     * Created in onCreate and used statically elsewhere, for example by LoginApi, so it is null
     * until the application has started.
     */
    public static MyHttpRequestService mService;
    /** The partner running this app (fullName, platform, downloadUrl, ...), loaded at start. */
    public static Map<String, Object> partner = new JSONObject();
    /**
     * Read from an integer resource in onCreate, which widens the int to long.
     */
    public static long partnerId;
    public static long XZPartnerId;

    /** Set when a stored-login check could not reach the backend. */
    public boolean exception;
    /** This single-club app's club. */
    public long clubId;
    /**
     * Restored from the stored user_gym JSON when one is present; otherwise it stays null.
     */
    public Gym mCurrentGym;
    public City mcity;
    /** The screen to close when a flow that it started ends. */
    public Activity mFinishActivity;
    /** Seconds left before a new verification code may be asked for. */
    public int mSeconds;
    /**
     * Starts from the stored search_history JSON array, copied into an ArrayList so that it can be
     * changed.
     */
    public List<String> searchHistory;

    /**
     * Filled by addActivity and emptied by removeActivity and exit.
     */
    private final List<Activity> activities = new LinkedList<Activity>();
    /**
     * Bound to the main looper, so tick runs on the UI thread whichever thread calls startTimer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that code reached later in onCreate can call getContext.
        instance = this;
        partnerId = getResources().getInteger(R.integer.partner_id);
        XZPartnerId = getResources().getInteger(R.integer.xz_partner_id);
        clubId = getResources().getInteger(R.integer.club_id);
        mService = new MyHttpRequestService(this);
        // The default "[]" gives an empty list on first launch rather than null.
        searchHistory = new ArrayList<String>(JSON.parseArray(
                PreferencesUtils.getString(this, "search_history", "[]"), String.class));
        String gym = PreferencesUtils.getString(this, "user_gym");
        // Skips parsing when nothing is stored, which leaves mCurrentGym null.
        if (gym != null && gym.length() > 0) {
            mCurrentGym = JSON.parseObject(gym, Gym.class);
        }
        // Routes are mapped here, before any screen can call Router.open, which throws for an
        // unmapped route.
        mapRoutes(Router.sharedRouter());
        mService.getPartner().done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                // Only a response whose data object is present replaces partner. No failure
                // callback is attached, so a failed request leaves the empty default in place.
                JSONObject data = JSON.parseObject(result.toString()).getJSONObject("data");
                if (data != null) {
                    partner = data;
                }
            }
        });
    }

    /**
     * Each mapping is keyed on its first segment and its count of params, so "clubDetail/:gym"
     * matches only addresses with exactly one value after clubDetail.
     */
    private void mapRoutes(Router router) {
        router.setContext(this);
        // routes: start
        router.map("clubDetail/:gym", ClubDetailActivity.class);
        // routes: account
        router.map("loginView", LoginActivity.class);
        router.map("register", UserRegisterActivity.class);
        router.map("forgetPwd", ForgetPwdActivity.class);
        router.map("modifyPwd", ModifyPwdActivity.class);
        router.map("dong8User/:dataMap", Dong8UserActivity.class);
        router.map("aboutUs", UserAboutUsActivity.class);
        // routes: clubs
        router.map("searchList/:dataMap", SearchClubListActivity.class);
        router.map("hotCity/:x", HotCityListActivity.class);
        router.map("myClub", MyClubActivity.class);
        router.map("gymDesc/:dataMap", GymInstructActivity_2.class);
        router.map("mapView/:gym", MapViewActivity.class);
        router.map("region/:dataMap", RegionActivity.class);
        // routes: orders
        router.map("itemOrder/:dataMap", ItemOrderActivity.class);
        router.map("confirmOrder/:dataMap", ConfirmOrderActivity.class);
        router.map("payOrder/:dataMap", PayOrderActivity.class);
        router.map("payResult/:dataMap", PayResultActivity.class);
        router.map("myOrder", MyOrderActivity.class);
        router.map("orderDetail/:dataMap", OrderDetailActivity.class);
        // routes: tickets
        router.map("ticketOrder/:dataMap", TicketOrderActivity.class);
        router.map("ticketDate/:dataMap", TicketDateOrderActivity.class);
        router.map("ticketsList/:orderList", TicketPopupWindow.class);
        // Two params: the address confirmTicket/a/b puts a under dataMap and b under orderList.
        router.map("confirmTicket/:dataMap/:orderList", ConfirmTicketActivity.class);
        // routes: cards
        router.map("memberCard", MemberCardActivity.class);
        router.map("applyCard/:dataMap", ApplyCardActivity.class);
        router.map("consumeRecord/:cardNo", PaymentLogActivity.class);
        // routes: health
        router.map("myHealth", MyHealthActivity.class);
        router.map("healthDetail/:healthData", HealthDetailActivity.class);
        router.map("myMsg", MyMessageActivity.class);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every open screen. */
    public void exit() {
        // Loops over a copy, so a removeActivity call made while screens finish cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Counts mSeconds down from 120, a second at a time. */
    public void startTimer() {
        // Restarting resets the count to 120 and drops any pending tick, so repeated calls never
        // run two countdowns at once.
        mSeconds = 120;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling at 0, so the runnable ends by itself after 120 ticks.
            if (mSeconds > 0) {
                mSeconds--;
                handler.postDelayed(this, 1000);
            }
        }
    };
}
