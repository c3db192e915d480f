package com.obdeno.resp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.resp.vo.GymPerJson;
import com.obdeno.resp.vo.OrderItemJsonObject;
import com.obdeno.util.DateUtil;
import com.obdeno.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/** Reads an order's order_item: a field order's list of cells, or a ticket order's JSON. */
public class SpaceSection {

    /** "场地:" and the names of the booked spaces, each once, joined by ",". */
    public static String getSingleSpaceInfo(String orderItem) {
        List<String> names = new ArrayList<String>();
        for (GymPerJson per : StringUtils.getOrderItemJsonObjectByStr(orderItem).getGlist()) {
            if (!names.contains(per.getItemName())) {
                names.add(per.getItemName());
            }
        }
        StringBuilder info = new StringBuilder("场地:");
        for (int i = 0; i < names.size(); i++) {
            info.append(i > 0 ? "," : "").append(names.get(i));
        }
        return info.toString();
    }

    /** The first booked space's name. */
    public static String getSingleSpaceInfo0(String orderItem) {
        return StringUtils.getOrderItemJsonObjectByStr(orderItem).getGlist().get(0).getItemName();
    }

    /** The first booked space's code. */
    public static String getFiledItem(String orderItem) {
        return StringUtils.getOrderItemJsonObjectByStr(orderItem).getGlist().get(0).getItemCode();
    }

    public static String getStartDate(String orderItem) {
        return StringUtils.getOrderItemJsonObjectByStr(orderItem).getResDate();
    }

    /** "yyyy-MM-dd HH:mm" of the earliest booked cell. */
    public static String getStartTime(String orderItem) {
        OrderItemJsonObject object = StringUtils.getOrderItemJsonObjectByStr(orderItem);
        return DateUtil.dateToString(StringUtils.getStartTime(object), "yyyy-MM-dd HH:mm");
    }

    /** How many time sections the order books. */
    public static int minTimes(String orderItem) {
        return StringUtils.getOrderItemJsonObjectByStr(orderItem).getGlist().size();
    }

    public static String getTicketDate(String orderItem) {
        return JSON.parseObject(orderItem).getString("res_date");
    }

    public static int getTicketNumber(String orderItem) {
        int number = 0;
        for (Object ticket : JSON.parseObject(orderItem).getJSONArray("ticket_list")) {
            number += ((JSONObject) ticket).getIntValue("number");
        }
        return number;
    }
}
