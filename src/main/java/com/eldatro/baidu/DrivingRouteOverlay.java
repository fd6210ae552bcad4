/*
 * Driving route overlay: setData stores the line that OverlayManager.addToMap draws, and
 * getLineColor gives that line its colour.
 */
package com.eldatro.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线覆盖物
 */
public class DrivingRouteOverlay extends OverlayManager {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        route = line;
    }

    @Override
    int getLineColor() {
        return 0xB2004EFF;
    }
}
