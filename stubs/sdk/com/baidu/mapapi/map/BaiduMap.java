// Stand-in for the Baidu map SDK (not served by any registry): keeps what is put on the map;
// it draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMarkerClickListener {
    }

    public LatLng center;
    public InfoWindow infoWindow;
    public MyLocationData locationData;

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void clear() {
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
