/*
 * Updates WhereActivity's Baidu map from each location fix. The fix becomes activity.startPoint
 * and a marker is drawn there. When a parking point is known, a second marker is drawn and a
 * walking route search from the current position to the parking point is started. The first fix
 * while autoLocate is set also animates the camera to zoom 18 with a drop-animated marker. Later
 * fixes clear the map and redraw the markers without moving the camera.
 */
package com.eldatro.car;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.eldatro.main.R;

class WhereLocationListener extends BDAbstractLocationListener {
    final WhereActivity activity;

    WhereLocationListener(WhereActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a failed one (type 62 no fix, e.g. location off; 63 network error; 167
        // server error) is ignored and leaves the map as it was.
        if (location == null || location.getLocType() == 62 || location.getLocType() == 63 || location.getLocType() == 167)
            return;
        // startPoint is replaced before the autoLocate check, so both branches and the route
        // search use the newest fix.
        activity.startPoint = new LatLng(location.getLatitude(), location.getLongitude());
        if (activity.autoLocate) {
            // Cleared at once so only the first usable fix recenters the map. Later fixes take the
            // else branch, which never changes the camera.
            activity.autoLocate = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(activity.startPoint).zoom(18.0f);
            activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            BitmapDescriptor locationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon30);
            OverlayOptions optionLocation = new MarkerOptions().position(activity.startPoint).icon(locationBitmap);
            ((MarkerOptions) optionLocation).animateType(MarkerOptions.MarkerAnimateType.drop);
            // The returned overlay is kept so the next fix can remove the old location marker.
            activity.overlay = activity.baiduMap.addOverlay(optionLocation);

            if (activity.parkingPoint != null) {
                BitmapDescriptor parkingBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon31);
                OverlayOptions optionParking = new MarkerOptions().position(activity.parkingPoint).icon(parkingBitmap);
                activity.baiduMap.addOverlay(optionParking);
                // The parking bitmap is recycled only after addOverlay has taken it.
                parkingBitmap.recycle();

                PlanNode stNode = PlanNode.withLocation(activity.startPoint);
                PlanNode enNode = PlanNode.withLocation(activity.parkingPoint);
                // A walking search is started for every fix that has a parking point, in both
                // branches, so the route is recomputed from each new position.
                activity.routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
            }
        } else {
            // clear removes every overlay, the parking marker included, which is why both markers
            // are drawn again below.
            activity.baiduMap.clear();
            if (activity.overlay != null)
                activity.overlay.remove();
            BitmapDescriptor locationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon30);
            OverlayOptions optionLocation = new MarkerOptions().position(activity.startPoint).icon(locationBitmap);
            activity.overlay = activity.baiduMap.addOverlay(optionLocation);
            // Without a parking point only the location marker is redrawn and no route search is
            // started.
            if (activity.parkingPoint != null) {
                BitmapDescriptor parkingBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon31);
                OverlayOptions optionParking = new MarkerOptions().position(activity.parkingPoint).icon(parkingBitmap);
                activity.baiduMap.addOverlay(optionParking);
                parkingBitmap.recycle();

                PlanNode stNode = PlanNode.withLocation(activity.startPoint);
                PlanNode enNode = PlanNode.withLocation(activity.parkingPoint);
                activity.routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
            }
        }
    }
}
