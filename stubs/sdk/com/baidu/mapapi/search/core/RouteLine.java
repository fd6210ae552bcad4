/* Stand-in for the Baidu route search SDK (host): a found route; the stand-in host finds the straight leg from
   start to end, as one step, its length the straight distance in metres. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final RouteNode starting, terminal;
    private final List<T> steps = new ArrayList<T>();

    protected RouteLine(LatLng from, LatLng to, T step) {
        starting = new RouteNode(from);
        terminal = new RouteNode(to);
        steps.add(step);
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return (int) DistanceUtil.getDistance(starting.getLocation(), terminal.getLocation());
    }

    public List<T> getAllStep() {
        return steps;
    }
}
