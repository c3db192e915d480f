/*
 * Checks that the report list, the message list and the report detail each handle a failed
 * request. The paths are answered with null. Both list screens must then show the same retry
 * toast, and the detail must pass HealthTest's per-model message check.
 */
package com.obdeno.health;

import com.obdeno.AppTestBase;
import com.obdeno.activity.MyHealthActivity;
import com.obdeno.activity.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The health screens when the backend can't be reached: this class's stand-in loses the paths. */
public class HealthErrorsTest extends AppTestBase {

    @Test
    public void myHealthAndMyMessagesAskToTryAgainWhenTheRequestFails() {
        login(1);
        backend.on("/api/third/xuzhou/myhealth/reports", null);
        backend.on("/api/user/mymsg", null);
        Robolectric.buildActivity(MyHealthActivity.class).setup();
        waitFor(() -> "数据获取失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast keeps the second wait from passing on the first screen's toast.
        ShadowToast.reset();
        Robolectric.buildActivity(MyMessageActivity.class).setup();
        waitFor(() -> "数据获取失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void healthDetailShowsAMessagePerModelWhenTheRequestFails() {
        backend.on("/api/third/xuzhou/myhealth/reports/", null);
        HealthTest.assertShowsAMessagePerModel(HealthTest.openDetail("TJ20240501001"));
    }
}
