/*
 * Maps a ticket price-type code, ignoring case, to a Chinese label: w and 8 give weekday, h
 * holiday, m weekend, 6 Saturday, 7 Sunday, and null or any other code the unrestricted-time
 * label.
 */
package com.obdeno.util;

public class TicketUtil {
    public static String getTickPriceTypeDescription(String price_type){
        if("w".equalsIgnoreCase(price_type)){
            return "平日票";
        }else if("h".equalsIgnoreCase(price_type)){
            return "假日票";
        }else if("m".equalsIgnoreCase(price_type)){
            return "周末票";
        }else if("6".equalsIgnoreCase(price_type)){
            return "周六票";
        }else if("7".equalsIgnoreCase(price_type)){
            return "周日票";
        }else if("8".equalsIgnoreCase(price_type)){
            return "平日票";
        }else{
            return "不限时段";
        }
    }
}
