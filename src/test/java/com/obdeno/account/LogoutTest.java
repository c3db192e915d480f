/*
 * Logs out from the my tab through its confirm dialog. It checks that the stored user, secret and
 * user id are cleared and that the tab switches to its logged-out view, both when the backend
 * answers and when it cannot be reached.
 */
package com.obdeno.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.UserCenterActivity;
import com.obdeno.sys.Constants;
import com.obdeno.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AccountTestBase {

    @Test
    public void logOutClearsTheLoginAndTheTabShowsItLoggedOut() {
        UserCenterActivity activity = myTab().get();
        activity.findViewById(R.id.logout).performClick();
        // The logout button only opens a confirmation, and the logout runs on the dialog's first
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出该账号？", ((TextView) dialog.findViewById(R.id.prompt_message)).getText().toString());
        assertEquals("您已成功退出", answer(() -> dialog.findViewById(R.id.prompt_button1).performClick()));
        assertNull(Utils.getUserInfo(app()));
        assertNull(pref("secret"));
        assertNull(pref("userid"));
        waitFor(() -> activity.findViewById(R.id.click_to_login).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLogOutTheBackendDoesNotAnswerSaysSoAndShowsTheTabLoggedOut() {
        UserCenterActivity activity = myTab().get();
        activity.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Port 1 on the loopback address refuses connections, so the logout request fails with a
        // network error.
        System.setProperty(Constants.BACKEND_PROPERTY, "http://127.0.0.1:1");
        try {
            assertEquals("网络异常，请重新再试", answer(() -> dialog.findViewById(R.id.prompt_button1).performClick()));
        } finally {
            // Restored in finally so that later tests reach the backend even if the assertion
            // fails.
            System.setProperty(Constants.BACKEND_PROPERTY, backend.url());
        }
        // The login is cleared locally even though the backend never answered.
        assertNull(Utils.getUserInfo(app()));
        waitFor(() -> activity.findViewById(R.id.click_to_login).getVisibility() == View.VISIBLE);
    }
}
