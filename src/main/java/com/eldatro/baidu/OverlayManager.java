/*
 * Base of the route overlays: a subclass sets route and supplies getLineColor, and addToMap draws
 * one polyline of width 10 on the map.
 */
package com.eldatro.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物基类：把一条路线画成从起点到终点的折线
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    final BaiduMap baiduMap;
    RouteLine route;

    OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    abstract int getLineColor();

    public void addToMap() {
        // Nothing is drawn until setData has supplied a route.
        if (route == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        // Only the start and end points are used, so the line is straight and does not follow the
        // route's path.
        points.add(route.getStarting().getLocation());
        points.add(route.getTerminal().getLocation());
        baiduMap.addOverlay(new PolylineOptions().width(10).color(getLineColor()).points(points));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
