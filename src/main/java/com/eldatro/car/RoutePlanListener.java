/*
 * Receives Baidu route-planning results for TrailLineActivity, which plans its trail one segment
 * at a time. A driving result that is not judged a detour is drawn on the map and its end node
 * becomes the next start; in both cases searchNextSegment continues the chain. Walking results
 * only collect PlanNodes for short routes; biking, indoor, mass-transit and transit results are
 * ignored.
 */
package com.eldatro.car;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.eldatro.baidu.DrivingRouteOverlay;
import com.eldatro.baidu.WalkingRouteOverlay;

class RoutePlanListener implements OnGetRoutePlanResultListener {

	final TrailLineActivity activity;

	RoutePlanListener(final TrailLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A failed search, or one with no route lines, does nothing, and because searchNextSegment
		// is not called the segment chain stops here.
		if (result.error == SearchResult.ERRORNO.NO_ERROR
				&& result.getRouteLines().size() > 0) {

			DrivingRouteOverlay overlay = new DrivingRouteOverlay(
					activity.baiduMap);
			activity.baiduMap.setOnMarkerClickListener(overlay);
			
			boolean isDetour = activity.isDetour(result.getRouteLines().get(0));
			// a detour is skipped unless this is the last point after the first few
			if (isDetour && (activity.index!=activity.points.size()-1 || activity.index<=2)) {
				// For example, with 10 points a detour at index 5 is skipped and one at index 9 is
				// drawn; a detour at index 2 or lower is always skipped. Skipping leaves startNode
				// unchanged, so the next search starts from the same node.
				activity.searchNextSegment();
			}else{
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				// startNode moves forward only after a segment is drawn, so the next segment
				// begins where the drawn one ended.
				activity.startNode=activity.endNode;
				
				activity.searchNextSegment();
			}
			
		
			Log.e("dddd","point===============================:"+activity.index);
		}

	}

	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult result) {
	}

	@Override
	public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result.error == SearchResult.ERRORNO.NO_ERROR
				&& result.getRouteLines().size() > 0) {

			WalkingRouteOverlay overlay = new WalkingRouteOverlay(
					activity.baiduMap);
			// Only a route with fewer than two steps adds its terminal as a PlanNode; nothing is
			// drawn and no next search starts from here.
			if (result.getRouteLines().get(0).getAllStep().size() < 2) {

				PlanNode node = PlanNode
						.withLocation(result.getRouteLines()
								.get(0).getTerminal().getLocation());
				activity.planNodes.add(node);

			}

		}
	}

}
