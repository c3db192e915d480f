package com.obdeno.resp;

/** A club's sport types as the fields screen lists them. */
public class RespField {

    /** kind_type 0 is booked by field, others by ticket; seal 0 can't be booked by phone. */
    public static class Field {
        public String code;
        public String project_code;
        public String cname;
        public int kind_type;
        public int seal;
    }
}
