// Stand-in for the Baidu map SDK (not served by any registry): reverse geocoding names the city
// whose centre, in a small table of cities, lies within 60 km of the point given; elsewhere it
// finds nothing. The answer comes on the main thread after the call returns.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    private static final String[] CITIES = {"徐州", "南京", "北京", "上海"};
    private static final LatLng[] CENTRES = {new LatLng(34.26, 117.18), new LatLng(32.06, 118.80),
            new LatLng(39.90, 116.40), new LatLng(31.23, 121.47)};
    private static final double CITY_RADIUS = 60000;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (int i = 0; i < CITIES.length; i++) {
            if (DistanceUtil.getDistance(option.location, CENTRES[i]) < CITY_RADIUS) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.addressDetail.city = CITIES[i];
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
