/* Stand-in for the Baidu route search SDK (host): a found walking route. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<RouteStep> {
    WalkingRouteLine(LatLng from, LatLng to) {
        super(from, to, new RouteStep());
    }
}
