/*
 * Checks the club's sport-type list. It is opened with club 1 and two types, shows each type's
 * name, and routes a tap on a row to a booking screen. Which screen the second type's row opens
 * depends on the club's setting, so the test reopens the list with that setting swapped.
 */
package com.obdeno.orders;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.FieldActivity;
import com.obdeno.activity.ItemOrderActivity;
import com.obdeno.activity.TicketDateOrderActivity;
import com.obdeno.activity.TicketOrderActivity;

import org.junit.Test;

public class FieldTest extends OrderTestBase {

    /**
     * The types differ in kind_type (0, then 1) and seal (1, then 0). The first row opens the cell
     * grid; the second gets a title suffix and opens a ticket screen.
     */
    private static final JSONArray TYPES = JSONArray.parseArray("[{\"code\":\"badminton\",\"project_code\":\"P001\",\"cname\":\"羽毛球\","
            + "\"kind_type\":0,\"seal\":1},{\"code\":\"swimming\",\"project_code\":\"P002\",\"cname\":\"游泳\",\"kind_type\":1,\"seal\":0}]");

    private ListView open(JSONObject gym) {
        // dataMap packs the club and the types into the encoded "dataMap" extra the screen reads.
        return open(FieldActivity.class, dataMap("gym", gym, "typeList", TYPES)).findViewById(R.id.listview);
    }

    @Test
    public void listsTheTypesAndOpensTheirBooking() {
        ListView list = open(gym());
        assertEquals("羽毛球", text(row(list, 0).findViewById(R.id.title)));
        assertEquals("游泳（暂不支持手机预订）", text(row(list, 1).findViewById(R.id.title)));
        list.performItemClick(row(list, 0), 0, 0);
        JSONObject data = routeData(opened(ItemOrderActivity.class));
        assertEquals("badminton", data.getString("typeCode"));
        assertEquals("P001", data.getString("projectCode"));
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(30, routeData(opened(TicketDateOrderActivity.class)).getIntValue("days"));

        JSONObject gym = gym();
        // With an empty setting object the second row opens TicketOrderActivity instead of the
        // dated ticket screen that carried 30 days above.
        gym.put("setting", new JSONObject());
        list = open(gym);
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("P002", routeData(opened(TicketOrderActivity.class)).getString("projectCode"));
    }
}
