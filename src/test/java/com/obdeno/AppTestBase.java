package com.obdeno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.baidu.location.LocationClient;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdeno.activity.RecommendGymActivity;
import com.obdeno.activity.SigleClubActivity;
import com.obdeno.activity.UserCenterActivity;
import com.obdeno.backend.Backend;
import com.obdeno.sys.Constants;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.PreferencesUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app under Robolectric against the backend stand-in: one server per test class,
 * started before the application so that every request reaches it, with fresh data per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new Backend().start(0);
        System.setProperty(Constants.BACKEND_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    /**
     * Ends the test's app as leaving it does, so that nothing of it reaches the next test, whose
     * start lays out every window still there: the picture loads stop, the stand-in's last
     * answers and the request threads finish and what they post runs now, every resumed screen
     * pauses (its timers, such as the club screen's picture pager, stop), and the screens' and
     * dialogs' windows close (the code's own countdown threads go on posting to their views).
     */
    @After
    public void leaveApp() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().stop();
        }
        waitFor(() -> backend.quietFor(200) && requestThreadsEnded(MgqJsonClient.class)
                && requestThreadsEnded(MgqRestClient.class));
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                View decor = activity.getWindow().peekDecorView();
                if (decor != null && decor.getParent() != null) {
                    activity.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the client's request threads and its stored-login check have ended: a check still
     * running makes the next test's check a no-op.
     */
    private static boolean requestThreadsEnded(Class<?> client) {
        try {
            Field check = client.getDeclaredField("checkThread");
            Field http = client.getDeclaredField("client");
            check.setAccessible(true);
            http.setAccessible(true);
            Thread thread = (Thread) check.get(null);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) ((AsyncHttpClient) http.get(null)).getThreadPool();
            return (thread == null || !thread.isAlive()) && pool.getActiveCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last, checked for its class. */
    protected static Intent opened(Class<?> screen) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Every text a view shows, a line each, in the order of its children. */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Logs the user with this id in, as a stored login does. */
    protected static void login(long userId) {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "user", "{\"id\":" + userId + "}");
    }

    /** The my tab of logged-in user 1, once its first load shows the user's detail. */
    protected static ActivityController<UserCenterActivity> myTabShowingUser() {
        ActivityController<UserCenterActivity> myTab = Robolectric.buildActivity(UserCenterActivity.class).setup();
        TextView info = myTab.get().findViewById(R.id.info);
        waitFor(() -> "跑者小王".equals(info.getText().toString()));
        return myTab;
    }

    /** Picks the club of this name in RecommendGymActivity, as a user choosing their club does. */
    protected static void pickClub(String name) {
        System.setProperty(LocationClient.LOCATION_PROPERTY, "32.06,118.78");
        try {
            RecommendGymActivity screen = Robolectric.buildActivity(RecommendGymActivity.class).setup().get();
            ListView list = screen.findViewById(R.id.listview);
            waitFor(() -> list.getAdapter().getCount() > 0);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).startsWith(name + "\n")) {
                    list.performItemClick(null, i, 0);
                    opened(SigleClubActivity.class);
                    return;
                }
            }
            throw new AssertionError(name + " is not listed");
        } finally {
            System.clearProperty(LocationClient.LOCATION_PROPERTY);
        }
    }

    /** The form body of the last request to path, as the stand-in receives it. */
    protected static String[] bodyOf(String path) {
        String[] body = new String[1];
        Backend.Api api = backend.api(path);
        backend.on(path, request -> {
            body[0] = request.body;
            return api.handle(request);
        });
        return body;
    }

    /** Pulls a pull-to-refresh list up past its end, as a finger does. */
    protected static void pullUp(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 100, 0));
    }
}
