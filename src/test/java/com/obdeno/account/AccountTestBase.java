package com.obdeno.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.LoginActivity;
import com.obdeno.activity.UserCenterActivity;
import com.obdeno.sys.MyApp;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the account screens' tests share: user 1 of the seed, typing, and waiting for answers. */
abstract class AccountTestBase extends AppTestBase {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "123456";
    static final String NEW_PHONE = "13900000002";

    static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    static String pref(String key) {
        return PreferencesUtils.getString(app(), key);
    }

    /** The screen that opening the route starts, with the route's extras. */
    static <T extends Activity> T route(String url, Class<T> screen) {
        Router.sharedRouter().open(url);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Runs the action and waits for the toast that answers it. */
    static String answer(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the login screen as a user does; the screen closes when it worked. */
    static LoginActivity logIn(String phone, String password) {
        PreferencesUtils.putString(app(), "user", "");
        LoginActivity activity = route("loginView", LoginActivity.class);
        type(activity, R.id.tel, phone);
        type(activity, R.id.pwd, password);
        answer(() -> activity.findViewById(R.id.login).performClick());
        return activity;
    }

    /** The my tab of user 1, once its first load shows the user, as when the user later acts on it. */
    static ActivityController<UserCenterActivity> myTab() {
        logIn(PHONE, PASSWORD);
        return myTabShowingUser();
    }

    static void waitForPartner() {
        waitFor(() -> MyApp.partner.get("platform") != null);
    }

    /** Asks for a verification code on a screen's getcode button and returns the one sent. */
    static String sendCode(Activity activity, String phone) {
        app().mSeconds = 0;
        type(activity, R.id.tel, phone);
        activity.findViewById(R.id.getcode).performClick();
        waitFor(() -> app().mSeconds > 0);
        return backend.data.getJSONObject("codes").getString(phone);
    }
}
