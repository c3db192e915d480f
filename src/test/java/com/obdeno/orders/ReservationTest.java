package com.obdeno.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.ListView;

import com.obdeno.R;
import com.obdeno.activity.ConfirmOrderActivity;
import com.obdeno.activity.MyOrderActivity;
import com.obdeno.activity.ReservationActivity;
import com.obdeno.type.Gym;

import org.junit.Test;

public class ReservationTest extends OrderTestBase {

    @Test
    public void booksOnTheGridOfAChosenDay() {
        Gym gym = new Gym();
        gym.id = 1;
        gym.clubName = "Obdeno体育中心";
        ReservationActivity activity = open(ReservationActivity.class, new Intent().putExtra("gym", gym).putExtra("clubId", 1L)
                .putExtra("mtypeId", "P001").putExtra("fmtype_code", "badminton").putExtra("field_name", "羽毛球")
                .putExtra("club_name", "Obdeno体育中心"));
        ListView grid = activity.findViewById(R.id.hlistview_scroll_list);
        waitFor(() -> grid.getAdapter() != null);
        settle();
        Adapter today = grid.getAdapter();
        activity.findViewById(R.id.order_time_0 + 1).performClick();
        waitFor(() -> grid.getAdapter() != today);
        assertEquals(26, grid.getAdapter().getCount());
        cell(row(grid, 0), 1).performClick();
        cell(row(grid, 1), 1).performClick();
        ListView bottom = activity.findViewById(R.id.lv_select_place);
        row(bottom, 0);
        row(bottom, 1).findViewById(R.id.tv_submit).performClick();
        assertEquals(orderItem(day(1), "1-B2-09:00~09:30-2", "2-B2-09:30~10:00-2"),
                routeData(opened(ConfirmOrderActivity.class)).getJSONObject("orderForm").getString("order_item"));

        login(1);
        activity.findViewById(R.id.titleRight).performClick();
        opened(MyOrderActivity.class);
    }
}
