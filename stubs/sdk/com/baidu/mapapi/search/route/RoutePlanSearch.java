// Stand-in for the Baidu map SDK (not served by any registry): plans a route between the two
// points given, as long as the straight line between them, its time from the mode's usual speed.
// A transit route needs the city. As from the real service, the answer comes on the main thread
// a moment after the call returns.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class RoutePlanSearch {
    /** Metres per second: on foot, by bus and metro, by car. */
    static final double WALKING_SPEED = 1.2, TRANSIT_SPEED = 5, DRIVING_SPEED = 8.3;
    /** How long, in milliseconds, the answer takes. */
    static final long LATENCY = 300;

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        result.routeLines.add(line(new DrivingRouteLine(), option.from, option.to, DRIVING_SPEED));
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (option.city == null || option.city.length() == 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.routeLines.add(line(new TransitRouteLine(), option.from, option.to, TRANSIT_SPEED));
        }
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        result.routeLines.add(line(new WalkingRouteLine(), option.from, option.to, WALKING_SPEED));
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static <T extends RouteLine> T line(T line, PlanNode from, PlanNode to, double speed) {
        double distance = DistanceUtil.getDistance(from.location, to.location);
        line.setDistance((int) Math.round(distance));
        line.setDuration((int) Math.round(distance / speed));
        return line;
    }

    private void answer(final Runnable deliver) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(LATENCY);
                } catch (InterruptedException e) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            deliver.run();
                        }
                    }
                });
            }
        }).start();
    }
}
