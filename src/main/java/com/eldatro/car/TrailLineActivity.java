/*
 * Draws one trail's route on a Baidu map and keeps running driving-route searches along its
 * points. onCreate reads the Contrail from the intent and sets up the map and a RoutePlanSearch
 * whose results go to RoutePlanListener. It registers a receiver for "MESSAGE_TRAIL_POINT"
 * broadcasts and, when both member and contrail exist, asks for the trail's points by batch.
 * setPoints turns them into LatLng values. drawRoute then starts the first search, adds start and
 * end markers and fits zoom and center to the points' bounding box. Later searches all start from
 * the first point: searchNextSegment targets the next stored point, and searchByCoordinates
 * targets coordinates given as text.
 */
package com.eldatro.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.eldatro.api.ContrailApi;
import com.eldatro.main.R;
import com.eldatro.model.Contrail;
import com.eldatro.model.Members;
import com.eldatro.model.Point;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.NumberUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrailLineActivity extends Activity {
	private Button backButton = null;
	private TextView startText = null;
	private TextView stopText = null;
	private MapView mapView = null;
	BaiduMap baiduMap = null;	
	private RoutePlanSearch routeSearch = null;
	
	ProgressDialog progressDialog = null;
	private Members member = null;
	/**
	 * Null until setPoints runs; drawRoute and the methods it calls assume it is set.
	 */
	List<LatLng> points = null;
	private Contrail contrail = null;
	List<PlanNode> planNodes = new ArrayList<PlanNode>();
	/**
	 * Position in points of the current search target: drawRoute raises it from 0 to 1, so the
	 * first search runs from point 0 to point 1, and each searchNextSegment call moves one point
	 * further.
	 */
	int index = 0;
	PlanNode startNode = null;
	PlanNode endNode = null;
	
	private BroadcastReceiver receiver = null;
	
	/**
	 * Bounding box of points, filled by computeBounds; span below is its diagonal in meters and
	 * zoom the level chosen from it.
	 */
	private double maxLatitude = 0d;
	private double minLatitude = 0d;
	private double maxLongitude = 0d;
	private double minLongitude = 0d;
	private double span = 0d;
	private float zoom = 0f;	
	private LatLng center = null;	
	
	@SuppressLint("HandlerLeak")
	Handler handler = new TrailLineHandler(this);	
	
	OnGetRoutePlanResultListener routeListener = new RoutePlanListener(this);
	
	private View.OnClickListener backListener = new TrailLineBackListener(this);	
	
	List<PlanNode> startNodes = new ArrayList<PlanNode>();
	List<PlanNode> endNodes = new ArrayList<PlanNode>();	
	
	int segmentCount = 0;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trail_line);	
		
		this.backButton = (Button) this.findViewById(R.id.but_back);
		this.startText = (TextView) this.findViewById(R.id.txt_start);
		this.stopText = (TextView) this.findViewById(R.id.txt_stop);
		
		this.backButton.setOnClickListener(this.backListener);
		
		this.member = AppPreferences.getLoginMember(this);
		this.contrail = (Contrail) this.getIntent().getSerializableExtra("contrail");
		
		this.mapView = (MapView)this.findViewById(R.id.bmapView);
		this.baiduMap = this.mapView.getMap();
		
		this.routeSearch = RoutePlanSearch.newInstance();
		this.routeSearch.setOnGetRoutePlanResultListener(this.routeListener);		
		
		// Registered before the member and contrail check, so onDestroy can unregister it even
		// when nothing loads.
		this.registerTrailReceiver();
		
		if(this.member != null && this.contrail != null){
			this.showTitles();
			this.loadTrail();			
		}		
	}
	
	private void loadTrail(){
		if(NetworkUtils.isNetworkAvailable(this) == false){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}			

		this.showProgress();
		ContrailApi.getPointListByBatch(this.member.getMemberId(), this.contrail.getBatch(), new TrailPointsCallback(this));		
	}		
	
	void setPoints(List<Point> list){
		this.points = new ArrayList<LatLng>();
		// Each Point becomes a LatLng with latitude first, the order LatLng takes.
		for(int i=0;i< list.size();i++){			
			PlanNode planNode = PlanNode.withLocation(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
			this.planNodes.add(planNode);
			
			this.points.add(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
		}	
		
		this.drawRoute();
	}
	
	private void drawRoute(){		
		this.index = this.index + 1;
		
		
		// A single point starts no route search, but the markers, bounds and zoom still use it;
		// points must hold at least one entry, since points.get(0) is read below.
		if(this.points.size() >= 2){
			this.startNode = PlanNode.withLocation(this.points.get(0));
			this.endNode = PlanNode.withLocation(this.points.get(this.index));
			this.routeSearch.drivingSearch(new DrivingRoutePlanOption().
					from(this.startNode).
					to(this.endNode));
		}			
		
		BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon32);
		MarkerOptions startOptions = new MarkerOptions().position(this.points.get(0)).icon(startBitmap);
		this.baiduMap.addOverlay(startOptions);	

		BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon33);
		// The end marker goes on the last point, e.g. the tenth of 10, not on the current search
		// target.
		MarkerOptions endOptions = new MarkerOptions().position(this.points.get(this.points.size() - 1)).icon(endBitmap);
		this.baiduMap.addOverlay(endOptions);		
		
		// computeBounds must run first: computeDistance and centerMap read the max and min fields
		// it sets.
		this.computeBounds();
		this.computeDistance();
		this.zoomToFit();
		this.centerMap();
	}	
	
	/**
	 * Writes the sizes of startNodes and endNodes to the log and changes no state.
	 */
	final void logNodeCounts(){
		Log.e("dddd", "size===============================:" + this.startNodes.size() + "," + this.endNodes.size());
		
		if(this.startNodes.size() > 0){
			int i = 0;
			Log.e("dddd", "i===============================:" + i);			
		}
	}
	
	/**
	 * Moves to the next point and searches again from the fixed start node; after the last point
	 * the search object stays for live points, and onDestroy destroys it.
	 */
	final void searchNextSegment(){
		// With 5 points, successive calls move index to 2, 3 and 4; a call that takes index to 5
		// sends no search.
		this.index = this.index + 1;
		
		if(this.index < this.points.size()){
			endNode = PlanNode.withLocation(this.points.get(this.index));
			this.routeSearch.drivingSearch(new DrivingRoutePlanOption().
					from(this.startNode).
					to(endNode));
		}	

		
	}		
	
	final void searchByCoordinates(String lat, String lng){
		// Both strings must pass NumberUtils.isNumber or no search starts; the start is the
		// startNode set in drawRoute.
		if(NumberUtils.isNumber(lat) && NumberUtils.isNumber(lng)){
			endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
			this.routeSearch.drivingSearch(new DrivingRoutePlanOption().
					from(this.startNode).
					to(this.endNode));
		}			
	}	
	
	private void showTitles(){
		this.startText.setText(this.contrail.getStart());
		this.stopText.setText(this.contrail.getStop());	
	}		
	
	private void showProgress(){
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}		
	
	@Override
	protected void onDestroy() {
		super.onDestroy();	
		
		// The Baidu MapView must get onDestroy to release its map resources; the route search is
		// destroyed here too, so no search may be sent after this.
		this.mapView.onDestroy();
		this.routeSearch.destroy();
		
		this.mapView = null;
		
		unregisterReceiver(this.receiver);
	}		
	
	boolean isDetour(RouteLine routeLine) {
		int straightDist = (int) (DistanceUtil.getDistance(routeLine.getStarting().getLocation(), routeLine.getTerminal().getLocation()));
		int routeDist = routeLine.getDistance();
		double rate = 1.5; // to define the straight dist and route dist ratio
							// for detour
		if (routeDist > straightDist * rate) {
			return true;
		} else {
			return false;
		}
	}	
	
	private void registerTrailReceiver() {
		this.receiver = new TrailPointReceiver(this);		
	    IntentFilter filter = new IntentFilter();	    
	    // A sender must broadcast this exact action string for TrailPointReceiver to be called.
	    filter.addAction("MESSAGE_TRAIL_POINT");	
	    this.registerReceiver(this.receiver, filter);
	}		
	
	private void computeBounds(){
		List<Double> lats = new ArrayList<Double>(); 
		List<Double> lngs = new ArrayList<Double>();
		
		for(int i=0;i<this.points.size();i++){
			double lat = this.points.get(i).latitude;
			double lng = this.points.get(i).longitude;	
			lats.add(lat);			
			lngs.add(lng);				
		}
		
		// Collections.max and min throw on an empty list, so this needs at least one point.
		this.maxLatitude = Collections.max(lats);    
		this.minLatitude = Collections.min(lats);     
		this.maxLongitude = Collections.max(lngs);    
		this.minLongitude = Collections.min(lngs); 
	}	
	
	private void computeDistance(){
		// Straight distance in meters from the corner with both maxima to the corner with both
		// minima.
		this.span = DistanceUtil.getDistance(
				new LatLng(this.maxLatitude, this.maxLongitude),
				new LatLng(this.minLatitude, this.minLongitude));		
	}	
	
	private void zoomToFit(){
		int[] scaleSteps = new int[]{10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
		for(int i=0;i< scaleSteps.length;i++){
			// Picks the first scale step longer than span and sets zoom 24 - i. With span 3000 m,
			// steps up to 2000 fail and 5000 at i = 8 gives zoom 16; a single point (span 0) gives
			// 24. Spans of 2,000,000 m or more match no step and leave zoom unchanged.
			if((scaleSteps[i] - this.span) > 0){
				this.zoom = 18 - i + 6;
				this.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(this.zoom).build()));
				break;
			}			
		}		
	}		
	
	private void centerMap(){
		// Midpoint of the box, e.g. latitudes 30 and 32 give 31; the map then animates there over
		// 500 ms.
		this.center = new LatLng((this.maxLatitude + this.minLatitude)/2, (this.maxLongitude + this.minLongitude) / 2);  
		Log.i("info", "center==" + center);  
		
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(this.center);  
		this.baiduMap.animateMapStatus(mapStatusUpdate,500);  		 
	}		
}
