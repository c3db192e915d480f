package com.obdeno.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ConfirmOrderActivity;
import com.obdeno.activity.OrderFieldActivity;
import com.obdeno.activity.SigleClubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderFieldTest extends OrderTestBase {

    private OrderFieldActivity activity;

    /** The screen on tomorrow's schedule, with the given row of times selected. */
    private void open(int row) {
        activity = open(OrderFieldActivity.class, new Intent().putExtra("clubId", 1L).putExtra("mtypeId", "P001")
                .putExtra("fmtype_code", "badminton").putExtra("field_name", "羽毛球").putExtra("club_name", "Obdeno体育中心"));
        waitFor(() -> activity.findViewById(20000) != null);
        settle();
        layout(activity);
        activity.findViewById(R.id.button_0 + 1).performClick();
        settle();
        ListView times = activity.findViewById(R.id.listView1);
        if (row > 0) {
            times.performItemClick(row(times, row), row, row);
        }
        activity.findViewById(20000).performClick();
    }

    /** Picks times in the dialog by their offset from the selected row, then confirms. */
    private Dialog pick(int... offsets) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int offset : offsets) {
            dialog.findViewById(30000 + offset).performClick();
        }
        dialog.findViewById(R.id.confirm).performClick();
        return dialog;
    }

    @Test
    public void booksFreeTimesOfAFieldAndHandsTheOrderToConfirm() {
        login(1);
        book(2, orderItem(day(1), "5-B1-11:00~11:30-1"));
        open(0);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(30004).hasOnClickListeners());
        pick(0, 1);
        activity.findViewById(R.id.apply).performClick();
        Intent confirm = opened(ConfirmOrderActivity.class);
        JSONObject data = routeData(confirm);
        JSONObject orderForm = JSONObject.parseObject(data.getString("orderForm"));
        assertEquals(orderItem(day(1), "1-B1-09:00~09:30-1", "2-B1-09:30~10:00-1"), orderForm.getString("order_item"));
        assertEquals(60, orderForm.getIntValue("amount"));
        assertEquals("30", data.getJSONArray("periods").getJSONObject(0).getString("price"));

        ConfirmOrderActivity confirmScreen = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
        ViewGroup space = (ViewGroup) ((ViewGroup) confirmScreen.findViewById(R.id.ll_spalce_info_1)).getChildAt(0);
        assertEquals("09:00-09:30 ¥30\n09:30-10:00 ¥30", text(space.findViewById(R.id.tv_time)));

        activity.findViewById(R.id.titleRight).performClick();
        opened(SigleClubActivity.class);
    }

    @Test
    public void aLonePickNeedsAnHourOfTheRowItStandsIn() {
        badminton().getJSONArray("periods").getJSONObject(2).put("period", "10:00-11:00");
        badminton().getJSONArray("periods").remove(3);
        open(2);
        Dialog times = pick(0);
        assertFalse(times.isShowing());
        assertSame(times, ShadowDialog.getLatestDialog());

        activity.findViewById(20000).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        ListView rows = activity.findViewById(R.id.listView1);
        rows.performItemClick(row(rows, 0), 0, 0);
        activity.findViewById(20000).performClick();
        pick(0);
        assertEquals("至少预订一个小时", text(ShadowDialog.getLatestDialog().findViewById(R.id.msg)));
    }
}
