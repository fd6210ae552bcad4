/*
 * Tests the find-my-car screen in one pass. It turns Wi-Fi off to get the hint toast and seeds a
 * parking report, then checks the parking panel. It then feeds the location SDK a failed fix
 * followed by the phone's position, and checks the map centre, the two markers, the ends of the
 * walking route and the distance. A later report with state 1 makes a newly opened screen show the
 * dial-out panel in place of the location panel.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static com.eldatro.car.Steps.on;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Find my car: the last parking place, the phone's own position, the walking route and the distance to it. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WhereActivityTest extends PhoneTest {

	@Test
	public void parkingPlaceThenThePhonesFixGiveBothMarkersTheRouteAndTheDistanceAndADialOutIsShown() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
		// The stop time is shown as given. The stop label shows the record time cut to minutes.
		server.report("parking", id, "{latitude:'23.0210',longitude:'113.1210',address:'佛山市禅城区季华五路',recordTime:'2024-05-20 08:30:00',stopTime:'2:15',state:0}");
		CarActivity car = Robolectric.buildActivity(CarActivity.class).setup().get();
		WhereActivity where = open(car, R.id.lay_where);
		assertEquals("打开手机WiFi定位更准确", ShadowToast.getTextOfLatestToast());
		Phone.idleUntil(() -> where.findViewById(R.id.lay_parking).getVisibility() == View.VISIBLE);
		assertEquals("2024-05-20 08:30", text(where, R.id.txt_stop));
		assertEquals("2:15", text(where, R.id.txt_time));
		assertEquals("佛山市禅城区季华五路", text(where, R.id.txt_address));
		// txt_space stays hidden for this report.
		assertEquals(View.GONE, where.findViewById(R.id.txt_space).getVisibility());

		BDLocation failed = new BDLocation(); // location off: no fix, and no place
		failed.setLocType(62);
		// The failed location is set on LocationClient as the SDK's next answer, before
		// Phone.locate gives the phone a real position.
		LocationClient.setLocation(failed);
		Phone.locate(23.0310, 113.1210);
		// The two points differ by 0.01 degree of latitude at the same longitude. That is about
		// 0.01 × 111.1 km, so the distance shows as 1111 m.
		Phone.idleUntil(() -> text(where, R.id.txt_distance).equals("1111 m"));
		// The map is centred on the phone's position, not on the car.
		assertEquals(23.0310, where.baiduMap.getMapStatus().target.latitude, 1e-9);
		List<Marker> markers = on(where.baiduMap, Marker.class);
		assertEquals(2, markers.size());
		// Marker order is phone first and parking place second.
		assertEquals(23.0310, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(23.0210, markers.get(1).getPosition().latitude, 1e-9);
		// The route runs from the phone's position to the parking place.
		List<LatLng> route = on(where.baiduMap, Polyline.class).get(0).getPoints();
		assertEquals(23.0310, route.get(0).latitude, 1e-9);
		assertEquals(23.0210, route.get(route.size() - 1).latitude, 1e-9);

		// A report with state 1 switches the next opened screen to the dial-out panel, which shows
		// this report's time and address.
		server.report("parking", id, "{latitude:'23.0400',longitude:'113.1500',address:'佛山市南海区桂城',recordTime:'2024-05-21 09:00:00',state:1}");
		WhereActivity dialout = open(car, R.id.lay_where);
		Phone.idleUntil(() -> dialout.findViewById(R.id.lay_dailout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, dialout.findViewById(R.id.lay_where).getVisibility());
		assertEquals("您的智能盒已于2024-05-21 09:00:00被拨出！", text(dialout, R.id.txt_notes));
		assertEquals("佛山市南海区桂城", text(dialout, R.id.txt_address1));
	}
}
