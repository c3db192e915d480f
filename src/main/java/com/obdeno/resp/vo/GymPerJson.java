package com.obdeno.resp.vo;

/** One booked cell of a field order: the period's sid, the space and its time "HH:mm-HH:mm". */
public class GymPerJson {
    public int period_id;
    public String item_code;
    public String item_name;
    public String res_time;

    public int getPeriodId() {
        return period_id;
    }

    public String getItemCode() {
        return item_code;
    }

    public String getItemName() {
        return item_name;
    }

    public String getResTime() {
        return res_time;
    }
}
