// Stand-in for the Baidu map SDK (not served by any registry): a route's length and time.
package com.baidu.mapapi.search.core;

public class RouteLine {
    private int distance;
    private int duration;

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
