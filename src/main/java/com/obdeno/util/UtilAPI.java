/*
 * Returns the Baidu map SDK's distance between two latitude/longitude points divided by 1000,
 * turning its metres into kilometres.
 */
package com.obdeno.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class UtilAPI {

	public UtilAPI() {
	}
	public static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
		return DistanceUtil.getDistance(new LatLng(lat_a, lng_a), new LatLng(lat_b, lng_b)) / 1000;
	}
}
