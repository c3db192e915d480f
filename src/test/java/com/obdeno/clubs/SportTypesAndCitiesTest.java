/*
 * Covers the sport-type screen, which lists each type with its club count and loads a picked
 * type's clubs into a second list. It also covers the club detail that list opens and the hot-city
 * list with its letter index. Types and clubs come from the backend seed. One test answers the
 * club-list path with null to show that a failed load empties the second list. The city list
 * returns its pick as result code 100 with the key under code.
 */
package com.obdeno.clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.ClubDetailActivity;
import com.obdeno.activity.HotCityListActivity;
import com.obdeno.activity.InterestGymActivity;
import com.obdeno.type.Gym;
import com.obdeno.util.Utils;
import com.obdeno.widget.MyLetterListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SportTypesAndCitiesTest extends ClubsTestBase {

    @Test
    public void sportTypesShowTheirClubCountsAndATypesClubsOpenTheirDetail() {
        InterestGymActivity screen = Robolectric.buildActivity(InterestGymActivity.class).setup().get();
        ListView types = screen.findViewById(R.id.listview);
        waitFor(() -> types.getAdapter().getCount() == 5);
        // The count text carries a leading space, and row() ends every text with a newline, hence
        // the exact strings.
        assertEquals("羽毛球\n 3家\n", row(types, 0));
        assertEquals("乒乓球\n 0家\n", row(types, 4));

        // The type at position 2 has four clubs, and loading them makes the gym layout visible.
        types.performItemClick(null, 2, 0);
        ListView clubs = screen.findViewById(R.id.listview_0);
        waitFor(() -> clubs.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gym_layout).getVisibility());
        assertTrue(row(clubs, 2).startsWith("奥体中心\n"));

        // Row 2 opens club 2. It is handed on as a serializable Gym extra, not as Base64 JSON.
        clubs.performItemClick(null, 2, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClubDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((Gym) detail.getSerializableExtra("gym")).id);
        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class, detail).setup().get();
        TextView name = club.findViewById(R.id.tv_club_name);
        waitFor(() -> "奥体中心".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, club.findViewById(R.id.tv_right_gym_detail).getVisibility());

        screen.findViewById(R.id.titleRight).performClick();
        assertEquals(HotCityListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFilterRowOpensNoClubAndATypeThatFailsToLoadShowsNoOtherTypesClubs() {
        InterestGymActivity screen = Robolectric.buildActivity(InterestGymActivity.class).setup().get();
        ListView types = screen.findViewById(R.id.listview);
        waitFor(() -> types.getAdapter().getCount() == 5);
        types.performItemClick(null, 2, 0);
        ListView clubs = screen.findViewById(R.id.listview_0);
        waitFor(() -> clubs.getAdapter().getCount() == 4);
        // Row 0 of the clubs list starts no activity.
        clubs.performItemClick(null, 0, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With the club-list path answered by null, the next type's load fails, and the list must
        // then clear rather than keep the four clubs of the type before.
        backend.on("/club/slist", null);
        types.performItemClick(null, 0, 0);
        waitFor(() -> clubs.getAdapter().getCount() == 0);
    }

    @Test
    public void cityListGroupsTheCitiesUnderTheirLettersJumpsToALetterAndAnswersThePick() {
        HotCityListActivity screen = Robolectric.buildActivity(HotCityListActivity.class).setup().get();
        ListView cities = screen.findViewById(R.id.city_list);
        // The adapter has five rows, one more than the four cities that Utils.getCityList returns.
        waitFor(() -> cities.getAdapter().getCount() == 5);
        assertEquals("B\n北京\n", row(cities, 0));
        // A row shows its letter only when it opens a new letter group: row 1 starts one, and row
        // 2 continues the same group.
        assertEquals(View.VISIBLE, cities.getAdapter().getView(1, null, cities).findViewById(R.id.alpha).getVisibility());
        assertEquals(View.GONE, cities.getAdapter().getView(2, null, cities).findViewById(R.id.alpha).getVisibility());
        assertEquals(4, Utils.getCityList(app()).data.size());

        MyLetterListView letters = screen.findViewById(R.id.cityLetterListView);
        // Lays the index out 20 by 260 pixels so that a touch at height 235 maps to a letter, and
        // that letter's first city is row 4.
        letters.layout(0, 0, 20, 260);
        long now = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 235, 0));
        assertEquals(4, cities.getSelectedItemPosition());

        // Picking row 4 stores that city as current and answers with result 100 and its key before
        // closing.
        cities.performItemClick(null, 4, 4);
        assertEquals("320300", app().mcity.key);
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("320300", shadowOf(screen).getResultIntent().getStringExtra("code"));
        assertTrue(screen.isFinishing());
    }
}
