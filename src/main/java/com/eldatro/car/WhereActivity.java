/*
 * Shows on a Baidu map where the logged-in member's device last parked, and how far that spot is
 * from the phone's location. onCreate binds the views and registers route and location listeners.
 * If a member is logged in, it also requests the last parking record through ParkingLoadCallback.
 * showParkingInfo, getDistanceText and drawRouteLine are package-visible, and the fields they use
 * (parking, startPoint, parkingPoint, baiduMap, distanceText, progressDialog) are shared with the
 * listener and callback classes. Lifecycle methods forward to the MapView and release the location
 * and route-search services on destroy.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.eldatro.api.ParkingApi;
import com.eldatro.baidu.LocationService;
import com.eldatro.baidu.OverlayManager;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Parking;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** 
 * 
 * 停车地点界面 
 * 
 * 
 */  
public class WhereActivity extends Activity {

	private TextView spaceText, stopText, timeText, addressText,
			address1Text, notesText;
	TextView distanceText;
	private LinearLayout parkingLayout, whereLayout, dialoutLayout;
	private Button goButton, backButton;
	// 地图相关
	private MapView mapView = null;
	BaiduMap baiduMap = null;
	RoutePlanSearch routeSearch = null;
	private double currentLatitude = 0.0, currentLongitude = 0.0;
	private float zoomLevel = 11;
	private LocationService locationService;
	boolean autoLocate = true;
	private OverlayManager overlayManager = null;
	boolean routeFlag = false;
	// 其他
	ProgressDialog progressDialog = null;
	// 数据相关
	private Members member = null;
	/**
	 * showParkingInfo reads parking, so parking must be set before that method is called.
	 */
	Parking parking = null;
	/**
	 * Both startPoint and parkingPoint must be non-null for getDistanceText to measure anything.
	 */
	LatLng startPoint = null;
	LatLng parkingPoint = null;

	// 点击监听器
	private View.OnClickListener backClickListener = new WhereBackListener(this);

	// 路线规划结果回调监听器
	OnGetRoutePlanResultListener routePlanListener = new WhereRoutePlanListener(
			this);
	// 停车地点覆盖物
	Overlay overlay = null;
	
	// 百度定位监听器
	private BDAbstractLocationListener locationListener 
			= new WhereLocationListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_where);
		
		parkingLayout = (LinearLayout)findViewById(R.id.lay_parking);
		whereLayout = (LinearLayout)findViewById(R.id.lay_where);
		dialoutLayout = (LinearLayout)findViewById(R.id.lay_dailout);
		spaceText = (TextView)findViewById(R.id.txt_space);
		distanceText = (TextView)findViewById(R.id.txt_distance);
		stopText = (TextView)findViewById(R.id.txt_stop);
		timeText = (TextView)findViewById(R.id.txt_time);
		addressText = (TextView)findViewById(R.id.txt_address);
		address1Text = (TextView)findViewById(R.id.txt_address1);
		notesText = (TextView)findViewById(R.id.txt_notes);
		backButton = (Button)findViewById(R.id.but_back);
		goButton = (Button)findViewById(R.id.but_go);
		backButton.setOnClickListener(backClickListener);
		// The member is null when nobody is logged in. In that case no parking record is
		// requested, but location still starts.
		member = AppPreferences.getLoginMember(this);
		// 获取地图控件引用
		mapView = (MapView)findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// 创建路线规划搜索
		routeSearch = RoutePlanSearch.newInstance();
		// The result listener is attached before any search can run, so no route result is missed.
		routeSearch.setOnGetRoutePlanResultListener(routePlanListener);
		if (member != null) {
			// 显示会员绑定的智能盒最后一次停车记录
			loadMemberParking();
		}
		startLocation();
		checkWifi();
	}
	
	private void checkWifi() {
		if (!NetworkUtils.isWifiEnabled(this)) {
			ToastUtils.showMessage(this, "打开手机WiFi定位更准确");
		}
	}

	/**
	 * Requires parking to hold latitude and longitude strings that Double.parseDouble accepts;
	 * otherwise it throws NumberFormatException. parkingPoint is set before the state branch, so
	 * both panels have it.
	 */
	final void showParkingInfo() {
		parkingPoint = new LatLng(Double.parseDouble(parking.getLatitude()), 
				Double.parseDouble(parking.getLongitude()));
		// 显示停车地点
		if (parking.getState() == 1) {
			whereLayout.setVisibility(View.GONE);
			dialoutLayout.setVisibility(View.VISIBLE);
			notesText.getPaint().setFakeBoldText(true);
			notesText.setText("您的智能盒已于" + parking.getRecordTime() + "被拨出！");
			address1Text.setText(parking.getAddress());
		} else {
			// A missing stop time is shown as "0:0".
			String stopTime = "0:0";
			if (parking.getStopTime() != null) {
				stopTime = parking.getStopTime();
			}
			// Shown as a placeholder here; getDistanceText produces the real text once both points
			// are known.
			distanceText.setText("0 km");
			// The record time must be at least 16 characters long, or substring throws.
			stopText.setText(parking.getRecordTime().substring(0, 16));
			timeText.setText(stopTime);
			addressText.setText(parking.getAddress());
			parkingLayout.setVisibility(View.VISIBLE);
			spaceText.setVisibility(View.GONE);
		}
	}

	private void loadMemberParking() {

		// 网络不可用
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showMessage(this, "没有可用网络，请检查！");
			return;
		}
		showProgressDialog();
		// 获取停车信息
		ParkingApi.getLastParking(member.getMemberId(),
				new ParkingLoadCallback(this));
	}

	private void showProgressDialog() {
		// Indeterminate and cancelable, so the user can dismiss it with back.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	/**
	 * Returns true only when it draws a straight line itself. For example, with a 1000 m straight
	 * distance, a 2500 m route exceeds 2200 and gets the line, while a 2000 m route returns false
	 * and nothing is drawn here.
	 */
	final boolean drawRouteLine(RouteLine route) {
		boolean lineDrawn = false;
		
		// The cast truncates to whole metres before the comparison.
		int straightDistance = (int)DistanceUtil.getDistance(
				route.getStarting().getLocation(), 
				route.getTerminal().getLocation());

		// 路线长度远超直线距离时，直接画起点到终点的直线
		if (route.getDistance() > straightDistance * 2.2) {
			List<LatLng> linePoints = new ArrayList<LatLng>();
			linePoints.add(route.getStarting().getLocation());
			linePoints.add(route.getTerminal().getLocation());
			PolylineOptions polylineOption = new PolylineOptions()
					.width(10).color(0xB2004EFF).points(linePoints);
			Polyline line = (Polyline)baiduMap.addOverlay(polylineOption);
			lineDrawn = true;
		}
		
		return lineDrawn;
	}

	/**
	 * Formats the straight distance from startPoint to parkingPoint, or returns "0 km" if either
	 * point is null. 12345.6 m becomes "12.3 km" (divided by 1000, rounded half up to one
	 * decimal). 4800.7 m becomes "4800 m" (truncated). Exactly 5000 m still uses metres.
	 */
	final String getDistanceText() {
		String distanceText = "0 km";
		if (startPoint != null && parkingPoint != null) {
			double distance = DistanceUtil.getDistance(startPoint,
					parkingPoint);
			// Building the BigDecimal from the double's string form keeps the short decimal value
			// rather than its full binary expansion.
			BigDecimal distanceBigDecimal = new BigDecimal(distance+"");
			if (distance > 5000) {
				BigDecimal kiloBigDecimal = new BigDecimal("1000");
				double kiloDouble = distanceBigDecimal
								.divide(kiloBigDecimal, 1, BigDecimal.ROUND_HALF_UP)
								.doubleValue();
				distanceText = kiloDouble + " km";
			} else {
				int meterInt = distanceBigDecimal.intValue();
				distanceText = meterInt + " m";
			}
		}
		return distanceText;
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationService != null) {
			// The listener is unregistered before stop, so no callback reaches this destroyed
			// activity.
			locationService.unregisterListener(locationListener);
			locationService.stop();
		}
		// The MapView and the route search each hold native SDK resources that must be released
		// here.
		mapView.onDestroy();
		routeSearch.destroy();
		mapView = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the resume to the MapView, as the Baidu map SDK requires for rendering.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	private void startLocation() {
		// The application context is used, so the service does not keep a reference to this
		// activity.
		locationService = new LocationService(getApplicationContext());
		// The listener is registered before start, so the first location fix is delivered.
		locationService.registerListener(locationListener);
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());
		locationService.start();
	}
}
