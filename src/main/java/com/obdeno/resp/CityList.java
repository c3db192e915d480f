package com.obdeno.resp;

import com.obdeno.type.City;

import java.util.List;

/** The cities the backend serves, as stored under the "CITY_LIST" preference. */
public class CityList {
    public List<City> data;
}
