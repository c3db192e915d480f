/*
 * Tests the club list screens: the project list with its filter bar, the nearest list driven by a
 * location fix, the keyword search with its history, and the failure toasts of each list. The
 * helpers read the inner ListView of a pull-to-refresh view, open a filter tab and pick one of its
 * rows, and read the id of the club that a tapped row hands to the detail screen. A backend route
 * set to null makes a page fail, and it is restored where a later step needs it.
 */
package com.obdeno.clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.R;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.activity.ClubListActivity;
import com.obdeno.activity.HotCityListActivity;
import com.obdeno.activity.NearestClubListActivity;
import com.obdeno.activity.SearchClubActivity;
import com.obdeno.activity.SearchClubListActivity;
import com.obdeno.backend.Backend;
import com.obdeno.util.Utils;
import com.obdeno.widget.ExpandTabView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ClubListsTest extends ClubsTestBase {

    /**
     * The refreshable ListView holds the pull header at position 0, so clubs start at position 1
     * when rows are tapped below.
     */
    private static ListView list(View screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    /** Opens a tab of the filter bar and picks a row of its list. */
    private static void pick(ExpandTabView tabs, int tab, int row) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        // Child 0 of the tab view is the row of tabs and child 1 is the drop-down panel. The
        // panel's first child holds the list of choices as its own first child.
        ViewGroup panel = (ViewGroup) tabs.getChildAt(1);
        ListView rows = (ListView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
        // The row is passed as both position and id, so the pick does not depend on how the
        // listener reads it.
        rows.performItemClick(null, row, row);
    }

    /**
     * route names the extra that carries the club, such as gym. Its value is base64 JSON, and its
     * id field is returned.
     */
    private static long club(String route) {
        return JSON.parseObject(Utils.decodeBase64String(opened(ClubDetailActivity.class).getStringExtra(route))).getLongValue("id");
    }

    @Test
    public void clubListFiltersByTypeSortsPagesAndOpensAClub() {
        inCity("320100", "南京");
        JSONObject data = JSON.parseObject("{\"projectName\": \"羽毛球\", \"projectId\": 1, \"prosList\": "
                + "[{\"id\": 1, \"projectName\": \"羽毛球\"}, {\"id\": 2, \"projectName\": \"网球\"}]}");
        ClubListActivity screen = Robolectric.buildActivity(ClubListActivity.class, withData("dataMap", data)).setup().get();
        ListView list = list(screen.getWindow().getDecorView(), R.id.lv_club);
        waitFor(() -> !ids(list).isEmpty());
        // The default list for this project and city holds clubs 1 and 3, in that order.
        assertEquals(Arrays.asList(1L, 3L), ids(list));
        assertTrue(row(list, 1).startsWith("Obdeno体育中心\n滨江路88号\n¥30\n"));
        assertEquals("南京", ((android.widget.TextView) screen.findViewById(R.id.title_right)).getText().toString());

        // Both clubs fit on the first page, so pulling up only brings the no-more toast and still
        // leaves two rows.
        pullUp(screen.findViewById(R.id.lv_club));
        waitFor(() -> "没有更多场馆".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ids(list).size());

        ExpandTabView tabs = screen.findViewById(R.id.expandtab_view);
        // Row 2 of the sort tab sets the tab title to 最近加入 and puts club 3 first. Picking it also
        // collapses the panel to GONE.
        pick(tabs, 1, 2);
        waitFor(() -> ids(list).equals(Arrays.asList(3L, 1L)));
        assertEquals("最近加入", tabs.getTitle(1));
        assertEquals(View.GONE, tabs.getChildAt(1).getVisibility());

        // Row 1 of the project tab picks the second prosList entry, id 2, for which the city has
        // no clubs. The empty-list toast shows and no rows remain.
        pick(tabs, 0, 1);
        waitFor(() -> "没有场馆".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网球", tabs.getTitle(0));
        assertEquals(Collections.emptyList(), ids(list));

        pick(tabs, 0, 0);
        waitFor(() -> ids(list).size() == 2);
        // Position 2, the second club after the header, opens club 1.
        list.performItemClick(null, 2, 0);
        assertEquals(1, club("gym"));

        // The city title on the right opens the hot-city list.
        screen.findViewById(R.id.title_right).performClick();
        opened(HotCityListActivity.class);
    }

    @Test
    public void nearestClubsComeNearestFirstOnceTheFixArrives() {
        // The fix is supplied before the screen starts, and the list is loaded once it arrives.
        locateAt("34.25,117.19");
        NearestClubListActivity screen = Robolectric.buildActivity(NearestClubListActivity.class).setup().get();
        ListView list = list(screen.getWindow().getDecorView(), R.id.lv_nearest_club);
        waitFor(() -> !ids(list).isEmpty());
        // All five clubs come back, ordered by distance from the fix.
        assertEquals(Arrays.asList(4L, 2L, 3L, 1L, 5L), ids(list));
        list.performItemClick(null, 1, 0);
        assertEquals(4, club("gym"));
    }

    @Test
    public void aNearestClubsPageThatFailsSaysSoAndTheListCanBePulledAgain() {
        locateAt("34.25,117.19");
        // The working route handler is saved so that finally can put it back even if the wait
        // fails. Without it, the pull below would fail too.
        Backend.Api search = backend.api("/api/club/search");
        backend.on("/api/club/search", null);
        NearestClubListActivity screen;
        try {
            screen = Robolectric.buildActivity(NearestClubListActivity.class).setup().get();
            waitFor(() -> "数据获取失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            backend.on("/api/club/search", search);
        }
        // With the route restored, pulling up asks again and the list fills, so a failed first
        // page does not leave the list stuck.
        pullUp(screen.findViewById(R.id.lv_nearest_club));
        ListView list = list(screen.getWindow().getDecorView(), R.id.lv_nearest_club);
        waitFor(() -> !ids(list).isEmpty());
    }

    @Test
    public void searchOpensTheResultsOfAKeywordInTheCityAndKeepsTheHistory() {
        inCity("320100", "南京");
        SearchClubActivity search = Robolectric.buildActivity(SearchClubActivity.class,
                withData("dataMap", JSON.parseObject("{\"cityCode\": \"320100\", \"cityName\": \"南京\"}"))).setup().get();
        // An empty keyword starts no screen.
        search.findViewById(R.id.bt_search).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText("中心");
        search.findViewById(R.id.bt_search).performClick();
        // The keyword is stored in the application's history when the search is sent.
        assertTrue(app().searchHistory.contains("中心"));
        android.content.Intent results = opened(SearchClubListActivity.class);
        // The keyword reaches the results screen inside the encoded dataMap, under searchKey.
        assertEquals("中心", Utils.decodeToMap(results.getStringExtra("dataMap")).get("searchKey"));

        SearchClubListActivity list = Robolectric.buildActivity(SearchClubListActivity.class, results).setup().get();
        ListView rows = list(list.getWindow().getDecorView(), R.id.lv_search_list);
        waitFor(() -> !ids(rows).isEmpty());
        // Only club 1 matches the keyword in this city.
        assertEquals(Collections.singletonList(1L), ids(rows));
        rows.performItemClick(null, 1, 0);
        assertEquals(1, club("gym"));

        // The clear button empties the history list held by the application.
        search.findViewById(R.id.tv_clear_history).performClick();
        assertTrue(app().searchHistory.isEmpty());
    }

    @Test
    public void theCityAndKeywordClubListsSaySoWhenTheirPageFails() {
        inCity("320100", "南京");
        backend.on("/api/club/search", null);
        Robolectric.buildActivity(ClubListActivity.class, withData("dataMap",
                JSON.parseObject("{\"projectName\": \"羽毛球\", \"projectId\": 1, \"prosList\": []}"))).setup();
        waitFor(() -> "数据获取失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toast record means the second wait can only be satisfied by the keyword
        // list's own failure toast.
        ShadowToast.reset();
        Robolectric.buildActivity(SearchClubListActivity.class, withData("dataMap",
                JSON.parseObject("{\"cityCode\": \"320100\", \"cityName\": \"南京\", \"searchKey\": \"中心\"}"))).setup();
        waitFor(() -> "数据获取失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchKeepsNoBlankOrRepeatedKeywordWhicheverWayItIsSent() {
        inCity("320100", "南京");
        SearchClubActivity search = Robolectric.buildActivity(SearchClubActivity.class,
                withData("dataMap", JSON.parseObject("{\"cityCode\": \"320100\", \"cityName\": \"南京\"}"))).setup().get();
        EditText key = search.findViewById(R.id.et_search);
        // The button and the keyboard's send action go through the same checks. Two empty sends
        // add nothing, and two sends of the same keyword leave one entry.
        search.findViewById(R.id.bt_search).performClick();
        key.onEditorAction(EditorInfo.IME_ACTION_SEND);
        key.setText("中心");
        search.findViewById(R.id.bt_search).performClick();
        key.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(Collections.singletonList("中心"), app().searchHistory);
    }
}
