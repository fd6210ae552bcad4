/* Stand-in for the Baidu route search SDK (host): answers later on the main thread, through its listener, with
   the straight route from the start node to the end node (RESULT_NOT_FOUND when a node is missing). After
   destroy() it holds no listener, so requests are dropped. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * There is no transitSearch here, though the Baidu SDK has one for transit routes.
 */
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (found(result, option.from, option.to))
            result.lines.add(new DrivingRouteLine(option.from.location, option.to.location));
        return answer(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetDrivingRouteResult(result);
            }
        });
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (found(result, option.from, option.to))
            result.lines.add(new WalkingRouteLine(option.from.location, option.to.location));
        return answer(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetWalkingRouteResult(result);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    private static boolean found(SearchResult result, PlanNode from, PlanNode to) {
        boolean ok = from != null && to != null && from.location != null && to.location != null;
        if (!ok) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        return ok;
    }

    private boolean answer(Runnable r) {
        if (listener == null) return false;
        return new Handler(Looper.getMainLooper()).post(r);
    }
}
