/*
 * Walking route overlay: setData stores the line that OverlayManager.addToMap draws, and
 * getLineColor gives that line its colour.
 */
package com.eldatro.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * 步行路线覆盖物
 */
public class WalkingRouteOverlay extends OverlayManager {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        route = line;
    }

    @Override
    int getLineColor() {
        return 0xB200B050;
    }
}
