package com.obdeno.resp.vo;

import java.util.List;

/** A field order's order_item read out: the booked day and its cells. */
public class OrderItemJsonObject {
    public String res_date;
    public List<GymPerJson> glist;

    public String getResDate() {
        return res_date;
    }

    public List<GymPerJson> getGlist() {
        return glist;
    }
}
