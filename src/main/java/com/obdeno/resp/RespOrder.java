package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** A page of the user's orders (order/queryorder). */
public class RespOrder extends BaseResult {
    public Page data;

    public static class Page {
        public List<OrderForm> data;
    }

    /** One order: a field booking (orderType 0) or tickets (1); order_item lists what it holds. */
    public static class OrderForm {
        public long id;
        public String order_code;
        public long club_id;
        public String club_name;
        public String project_code;
        public String order_desc;
        public String order_item;
        public BigDecimal amount;
        public int orderType;
        /** "0" unpaid, "2" cancelled, "3" paid; statusName says it in words. */
        public String status;
        public String statusName;
        public boolean canCancel;
        public long user_id;
        public String user_name;
        public String cust_name;
        public String phone;
        public String create_time;
        /** The club's switches, such as Member_Only_Pay and Cannot_Cancel_By_Open_Gym. */
        public Map<String, Integer> setting;
    }
}
