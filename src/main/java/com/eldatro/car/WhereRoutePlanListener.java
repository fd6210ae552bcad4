/*
 * Handles Baidu route-plan results for WhereActivity and uses only walking results; the other five
 * callbacks do nothing. A successful walking search with at least one line takes the first line
 * and lets the activity draw it, or draws it as a WalkingRouteOverlay. It then sets routeFlag and
 * refreshes distanceText.
 */
package com.eldatro.car;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.eldatro.baidu.WalkingRouteOverlay;

/**
 * 停车地点步行路线结果监听器
 */
class WhereRoutePlanListener implements OnGetRoutePlanResultListener {

	final WhereActivity activity;

	WhereRoutePlanListener(WhereActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// An error or an empty line list leaves the map, routeFlag and the distance text
		// untouched.
		if (result.error == SearchResult.ERRORNO.NO_ERROR
				&& result.getRouteLines().size() > 0) {
			WalkingRouteLine line = result.getRouteLines().get(0);
			// 绕路太远时已画直线，否则画步行路线
			if (!activity.drawRouteLine(line)) {
				// drawRouteLine returned false, so the walking line is drawn here as a straight
				// line from its start to its end.
				WalkingRouteOverlay overlay = new WalkingRouteOverlay(activity.baiduMap);
				overlay.setData(line);
				overlay.addToMap();
			}
			activity.routeFlag = true;
			activity.distanceText.setText(activity.getDistanceText());
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
	}

	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult result) {
	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {
	}
}
