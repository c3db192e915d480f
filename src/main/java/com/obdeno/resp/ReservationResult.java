package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

import java.util.List;

/** A day's booking grid (club/spacetimeprice): spaces, priced periods and the held cells. */
public class ReservationResult extends BaseResult {
    public Data data;

    public static class Data {
        /** 0 when the club is offline and takes no bookings. */
        public int gymStatus;
        public List<Spaces> spaces;
        public List<Periods> periods;
        public List<NoPeriods> noPeriods;
    }

    public static class Spaces {
        public String item_code;
        public String item_name;
    }

    /** A time slot "HH:mm-HH:mm"; price "-1" when it can't be booked. */
    public static class Periods {
        public int sid;
        public String period;
        public String price;
    }

    /** A held cell: the space's code and the period's sid. */
    public static class NoPeriods {
        public String itemCode;
        public int periodId;
    }
}
