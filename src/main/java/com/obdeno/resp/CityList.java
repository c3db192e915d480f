package com.obdeno.resp;

import com.obdeno.type.City;

import java.util.List;

/**
 * The backend's answer to club/getCity, as also stored under the "CITY_LIST" preference: the
 * cities it serves, each group under the first letter of its cities' names.
 */
public class CityList {
    public String errorCode;
    public String errorMsg;
    public List<Letter> data;

    public static class Letter {
        public String letter;
        public List<City> cities;
    }
}
