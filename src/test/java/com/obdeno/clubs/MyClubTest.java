/*
 * Checks the my-clubs screen against the backend seed. User 1 starts with club 2 only. A long
 * press and a confirm remove it from the list and from the backend's myClubs list. Collecting club
 * 3 from its detail screen then makes a newly built my-clubs screen list club 3. The second screen
 * is built again rather than refreshed, so the collect has to be held by the backend and not just
 * by the first screen.
 */
package com.obdeno.clubs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.R;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.activity.MyClubActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyClubTest extends ClubsTestBase {

    @Test
    public void myClubsListTheUsersClubsALongPressRemovesOneAndACollectAddsOne() {
        login(1);
        MyClubActivity screen = Robolectric.buildActivity(MyClubActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && !ids(list).isEmpty());
        assertEquals(Collections.singletonList(2L), ids(list));

        // Position 1 is the first club because the refreshable list's header row takes position 0,
        // the same header that ids() unwraps.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button1).performClick();
        // The removal is asynchronous, so the wait needs both the toast and the emptied list
        // before the no-data view and the backend are checked.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && ids(list).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(0, backend.list("myClubs").size());

        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class,
                withData("gym", backend.find("clubs", "id", 3))).setup().get();
        club.findViewById(R.id.tv_right_gym_detail).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        screen = Robolectric.buildActivity(MyClubActivity.class).setup().get();
        ListView again = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        waitFor(() -> again.getAdapter() != null && !ids(again).isEmpty());
        assertEquals(Collections.singletonList(3L), ids(again));
    }
}
