/*
 * Reads field-order strings into an OrderItemJsonObject and finds when the order starts.
 * getOrderItemJsonObjectByStr takes the date from the first element, skips the club and move type,
 * and splits each later element into a cell. getStartTime then works on those cells.
 */
package com.obdeno.util;

import com.alibaba.fastjson.JSON;
import com.obdeno.resp.vo.GymPerJson;
import com.obdeno.resp.vo.OrderItemJsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StringUtils {

    /**
     * Reads a field order's order_item, "['yyyy-MM-dd','clubId','movetype','sid-item_code-HH:mm~HH:mm-item_name',...]".
     */
    public static OrderItemJsonObject getOrderItemJsonObjectByStr(String str) {
        List<String> items = JSON.parseArray(str, String.class);
        OrderItemJsonObject object = new OrderItemJsonObject();
        object.res_date = items.get(0);
        object.glist = new ArrayList<GymPerJson>();
        for (String item : items.subList(3, items.size())) {
            // The limit of 4 keeps any hyphens inside item_name. For example,
            // "12-A01-09:00~10:00-Court 1" gives period 12, code A01, time "09:00-10:00" and name
            // "Court 1".
            String[] parts = item.split("-", 4);
            GymPerJson per = new GymPerJson();
            per.period_id = Integer.parseInt(parts[0]);
            per.item_code = parts[1];
            per.res_time = parts[2].replace("~", "-");
            per.item_name = parts[3];
            object.glist.add(per);
        }
        return object;
    }

    /** The earliest start of the order's cells on its day. */
    public static Date getStartTime(OrderItemJsonObject orderItem) {
        String start = null;
        for (GymPerJson per : orderItem.getGlist()) {
            // Compares the first five characters as text, which orders zero-padded HH:mm
            // correctly. With no cells, start stays null.
            String time = per.getResTime().substring(0, 5);
            if (start == null || time.compareTo(start) < 0) {
                start = time;
            }
        }
        return DateUtil.getDateString(orderItem.getResDate() + " " + start);
    }
}
