/*
 * Changes the backend data, or delays or cuts its answer to the /api/useridandpwd check, then
 * returns to the tab and reads the toast, the stored user and the waiting dialog. A changed
 * password clears the login. A passed check, two returns during a slow check and a network error
 * all keep it.
 */
package com.obdeno.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.view.View;

import com.obdeno.R;
import com.obdeno.activity.UserCenterActivity;
import com.obdeno.backend.Backend;
import com.obdeno.sys.Constants;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.Utils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The my tab checks the stored login when the user comes back to it from a screen it opened. */
public class StoredLoginCheckTest extends AccountTestBase {

    private static void comeBack(ActivityController<UserCenterActivity> myTab) {
        // Marks the resume as a return from an opened screen; pause then resume replays that
        // lifecycle on the same activity.
        myTab.get().fromChildActivity = true;
        myTab.pause().resume();
    }

    @Test
    public void aPasswordChangedElsewhereClearsTheLogin() {
        ActivityController<UserCenterActivity> myTab = myTab();
        // Changing user 1's password in the backend makes the stored login fail its next check.
        backend.find("users", "id", 1).put("password", "changed");
        assertEquals("密码更改，请重新登录", answer(() -> comeBack(myTab)));
        assertNull(Utils.getUserInfo(app()));
        waitFor(() -> myTab.get().findViewById(R.id.click_to_login).getVisibility() == View.VISIBLE);
    }

    /** Has the stand-in answer its next check after a while, keeping that request in sent[0]. */
    private static Backend.Request[] slowCheck() {
        Backend.Api check = backend.api("/api/useridandpwd");
        Backend.Request[] sent = new Backend.Request[1];
        backend.on("/api/useridandpwd", request -> {
            try {
                // Half a second keeps the check pending long enough for the test to act while the
                // dialog shows.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Puts the real handler back before answering, so only one check is slowed.
            backend.on("/api/useridandpwd", check);
            return check.handle(sent[0] = request);
        });
        return sent;
    }

    @Test
    public void aPassedCheckKeepsTheLogin() {
        ActivityController<UserCenterActivity> myTab = myTab();
        Backend.Request[] sent = slowCheck();
        comeBack(myTab);
        // MgqRestClient.dialog is the shared waiting dialog, and its closing means the check has
        // answered.
        waitFor(() -> !MgqRestClient.dialog.isShowing());
        assertNotNull(Utils.getUserInfo(app()));
        // sent[0] is set by the time the dialog closes, because the handler stores the request
        // before answering it.
        assertTrue("the password goes in the form body, not the address", sent[0].body.contains("&pwd="));
    }

    @Test
    public void comingBackAgainDuringACheckLeavesNoWaitingDialog() {
        ActivityController<UserCenterActivity> myTab = myTab();
        slowCheck();
        comeBack(myTab);
        // Kept because the second return may replace the shared dialog, and both dialogs must end
        // up closed.
        Dialog first = MgqRestClient.dialog;
        comeBack(myTab);
        waitFor(() -> !first.isShowing() && !MgqRestClient.dialog.isShowing());
        assertNotNull(Utils.getUserInfo(app()));
    }

    @Test
    public void aNetworkErrorKeepsTheLogin() {
        ActivityController<UserCenterActivity> myTab = myTab();
        System.setProperty(Constants.BACKEND_PROPERTY, "http://127.0.0.1:1");
        try {
            assertEquals("网络异常，请重新再试", answer(() -> comeBack(myTab)));
        } finally {
            System.setProperty(Constants.BACKEND_PROPERTY, backend.url());
        }
        assertNotNull(Utils.getUserInfo(app()));
    }
}
