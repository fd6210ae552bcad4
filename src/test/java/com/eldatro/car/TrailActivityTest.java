/*
 * Checks the trip list, opened from the car screen's lay_trail row, and a trip's route screen.
 * Trips are reported to the backend with server.report. The list loads newest first, ten per page,
 * and fetches the next page when scrolling stops at the end. The route screen draws one polyline
 * per segment between consecutive points, marks the first and last points and centres the map.
 * Phone.push feeds a live point that extends the route.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.started;
import static com.eldatro.Phone.text;
import static com.eldatro.car.NoticeActivityTest.row;
import static com.eldatro.car.NoticeActivityTest.tapRow;
import static com.eldatro.car.Steps.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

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
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Trips: the list, a page at a time, and one trip's route on the map, which live points extend. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrailActivityTest extends PhoneTest {

	@Test
	public void listShowsTheNewestTenTripsAndTheRestOnceScrolledToTheEnd() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		// Reports twelve trips dated May 1 to 12, padding single-digit days with a zero. Each
		// trip's mileage, start and stop carry the day number.
		for (int day = 1; day <= 12; day++)
			server.report("trip", id, "{createTime:'2024-05-" + (day < 10 ? "0" : "") + day + " 08:00:00',mileage:'" + day + "',useTime:'25',speed:'40',start:'起点" + day + "',stop:'终点" + day + "'}");
		TrailActivity trail = open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_trail);
		ListView list = trail.findViewById(R.id.listView);
		Phone.idleUntil(() -> list.getCount() == 10);
		// Row 0 is the newest trip (day 12), shown as month-day and time without year or seconds.
		// The other fields get their units appended.
		assertEquals("05-12 08:00", row(list, 0, R.id.txt_date));
		assertEquals("12km", row(list, 0, R.id.txt_mileage));
		assertEquals("25min", row(list, 0, R.id.txt_time));
		assertEquals("40km/h", row(list, 0, R.id.txt_speed));
		assertEquals("起点12", row(list, 0, R.id.txt_start));
		assertEquals("终点12", row(list, 0, R.id.txt_stop));

		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		// setSelection(9) moves to the last of the ten rows, and idling lets the list lay out. The
		// scroll-idle callback then asks for the next page, which brings the two oldest trips, so
		// day 1 ends up at row 11.
		trail.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Phone.idleUntil(() -> list.getCount() == 12);
		assertEquals("起点1", row(list, 11, R.id.txt_start));
	}

	@Test
	public void tripRouteIsDrawnSegmentBySegmentAndALivePointAddsOne() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		// Three points give two segment polylines and two markers, at the first and last point.
		TrailLineActivity line = route(server, id, "{createTime:'2024-05-20 08:00:00',mileage:'6',useTime:'15',speed:'24',start:'季华五路',stop:'桂城',"
				+ "points:[{latitude:23.02,longitude:113.12},{latitude:23.03,longitude:113.13},{latitude:23.04,longitude:113.13}]}");
		assertEquals("季华五路", text(line, R.id.txt_start));
		assertEquals("桂城", text(line, R.id.txt_stop));
		Phone.idleUntil(() -> on(line.baiduMap, Polyline.class).size() == 2);
		List<Marker> markers = on(line.baiduMap, Marker.class);
		assertEquals(23.02, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(23.04, markers.get(1).getPosition().latitude, 1e-9);
		// The expected centre lies halfway between the extreme coordinates: latitude (23.02 +
		// 23.04) / 2 = 23.03 and longitude (113.12 + 113.13) / 2 = 113.125.
		assertEquals(23.03, line.baiduMap.getMapStatus().target.latitude, 1e-9);
		assertEquals(113.125, line.baiduMap.getMapStatus().target.longitude, 1e-9);

		// As the checks below read it, the live message carries longitude 113.14 and latitude
		// 23.05.
		Phone.push("7,113.14-23.05");
		Phone.idleUntil(() -> on(line.baiduMap, Polyline.class).size() == 3);
		// The live polyline starts at the route's last point (23.04) and ends at the pushed point.
		List<LatLng> live = on(line.baiduMap, Polyline.class).get(2).getPoints();
		assertEquals(23.04, live.get(0).latitude, 1e-9);
		assertEquals(23.05, live.get(live.size() - 1).latitude, 1e-9);
		assertEquals(113.14, live.get(live.size() - 1).longitude, 1e-9);
	}

	@Test
	public void aRouteOfEightKilometresIsZoomedToFit() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		TrailLineActivity line = route(server, id, "{createTime:'2024-05-21 08:00:00',mileage:'9',useTime:'20',speed:'27',start:'季华五路',stop:'乐从',"
				+ "points:[{latitude:23.02,longitude:113.12},{latitude:22.95,longitude:113.12}]}");
		// The map status has a target only after the route has been drawn.
		Phone.idleUntil(() -> line.baiduMap.getMapStatus().target != null);
		assertEquals(15f, line.baiduMap.getMapStatus().zoom, 0f);
	}

	@Test
	public void withNoOneLoggedInTheEmptyListAsksForNoPage() throws Exception {
		Phone.server();
		TrailActivity trail = Robolectric.buildActivity(TrailActivity.class).setup().get();
		trail.onScrollStateChanged(trail.findViewById(R.id.listView), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertFalse(trail.loading);
	}

	/** The route screen of the member's one trip, as the box reported it, opened from the trip list. */
	private static TrailLineActivity route(BackendServer server, int id, String trip) throws Exception {
		server.report("trip", id, trip);
		TrailActivity trail = open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_trail);
		ListView list = trail.findViewById(R.id.listView);
		Phone.idleUntil(() -> list.getCount() == 1);
		// Opens the route screen by tapping the only row; started() returns that screen.
		tapRow(list, 0);
		return started();
	}
}
