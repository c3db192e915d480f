/*
 * Starts the launcher screen under Robolectric against the backend and prints what its club tab
 * shows: the backend's URL, two tab labels and the current tab, then the club's name, address and
 * phone.
 */
package com.obdeno.start;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.activity.SigleClubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The start, not a test: runs the backend stand-in and the launcher activity under Robolectric,
 * and prints what the first screen shows.
 *     mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + backend.url());
        SigleClubActivity home = Robolectric.buildActivity(SigleClubActivity.class).setup().get();
        ShadowTabHost tabs = shadowOf(home.getTabHost());
        // The current tab's club screen is started through Tabs with the launcher as its parent.
        ClubDetailActivity club = Tabs.<ClubDetailActivity>open(home, home.getTabHost().getCurrentTabTag()).get();
        TextView name = club.findViewById(R.id.tv_club_name);
        // The club's texts arrive after the backend answers, so printing waits for the name.
        waitFor(() -> name.getText().length() > 0);
        System.out.println("tabs: " + shadowOf(tabs.getSpecByTag("A_TAB")).getIndicatorLabel() + " | "
                + shadowOf(tabs.getSpecByTag("C_TAB")).getIndicatorLabel()
                + ", showing " + home.getTabHost().getCurrentTabTag());
        System.out.println("club: " + name.getText());
        System.out.println("address: " + ((TextView) club.findViewById(R.id.tv_address)).getText());
        System.out.println("phone: " + ((TextView) club.findViewById(R.id.tv_phone)).getText());
    }
}
