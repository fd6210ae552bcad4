/*
 * Tests the car tab. The first test covers three states: the add panel before login, the profile
 * link after login, and the vehicle summary once plate, brand, mileage and a check report are on
 * the server. The second test checks where each tile leads: to login, then to a substitute screen
 * for the check tile while no box is bound, then to its own screen once a box is bound. The third
 * test checks the two map tiles, which give a toast while no map app is installed and launch
 * intents once fake launcher entries exist. The helpers select the tab, bind a box with a new
 * login, register an app's launcher and take the next started intent.
 */
package com.eldatro.main;

import static com.eldatro.Phone.post;
import static com.eldatro.main.Screens.opens;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.car.CheckActivity;
import com.eldatro.car.CivilizedActivity;
import com.eldatro.car.DriveActivity;
import com.eldatro.car.EconomyActivity;
import com.eldatro.car.SafetyActivity;
import com.eldatro.car.ShowActivity;
import com.eldatro.car.TrailActivity;
import com.eldatro.car.VehicleActivity;
import com.eldatro.car.VoltageActivity;
import com.eldatro.car.WhereActivity;
import com.eldatro.member.LoginActivity;
import com.eldatro.member.LoginActivityTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPackageManager;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class CarActivityTest extends PhoneTest {

	@Test
	public void carTabShowsTheMembersVehicleElseTheAddPanel() throws Exception {
		BackendServer server = Phone.server();
		MainActivity main = Screens.main();
		CarActivity car = car(main);
		// With no login, the add panel is visible and leads to the login screen. opens returns the
		// class name of the activity a click starts.
		assertEquals(View.VISIBLE, car.addLayout.getVisibility());
		assertEquals(LoginActivity.class.getName(), opens(car, R.id.lay_add));

		int id = LoginActivityTest.loggedIn(server);
		car(main);
		// Reselecting the tab after login reloads it. The title changing is the sign the reload
		// has finished.
		Phone.idleUntil(() -> text(car, R.id.txt_title).equals("车卫徕"));
		assertEquals(VehicleActivity.class.getName(), opens(car, R.id.lay_add));

		// the member's vehicle, as the vehicle screen enters it, and a check the box reported
		post(server, "updateVehiclePlateCode", "memberId", id, "plateCode", "粤B12345");
		// Brand and mileage are posted the way the vehicle screen sends them, and only the brand
		// type is shown.
		post(server, "updateVehicleBrand", "memberId", id, "brandId", 6, "brandType", "朗逸");
		post(server, "updateVehicleMileage", "memberId", id, "mileage", 12000);
		server.report("check", id, "{\"recordTime\": \"2024-05-20 08:00:00\", \"score\": 95}");
		car(main);
		// The message panel appears once the vehicle has loaded, and the add panel is then hidden.
		Phone.idleUntil(() -> car.messageLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, car.addLayout.getVisibility());
		assertEquals("您好，粤B12345车主", text(car, R.id.txt_title));
		assertEquals("朗逸", text(car, R.id.txt_brand));
		// Mileage is shown with its km unit.
		assertEquals("行驶里程：12000 km", text(car, R.id.txt_mileage));
		assertEquals("上次体检：2024-05-20 08:00:00", text(car, R.id.txt_check));
		assertEquals(VehicleActivity.class.getName(), opens(car, R.id.lay_message));
	}

	@Test
	public void tilesAskForALoginThenABoundBoxThenOpenTheirScreens() throws Exception {
		BackendServer server = Phone.server();
		MainActivity main = Screens.main();
		CarActivity car = car(main);
		assertEquals(LoginActivity.class.getName(), opens(car, R.id.lay_where));
		int id = LoginActivityTest.loggedIn(server);
		// Logged in but with no box bound, the check tile opens ShowActivity rather than
		// CheckActivity.
		assertEquals(ShowActivity.class.getName(), opens(car, R.id.lay_check));

		boxBound(server, id);
		Object[][] tiles = {{R.id.lay_where, WhereActivity.class}, {R.id.lay_check, CheckActivity.class}, {R.id.lay_trail, TrailActivity.class},
				{R.id.lay_drive, DriveActivity.class}, {R.id.lay_prevent, SafetyActivity.class}, {R.id.lay_voltage, VoltageActivity.class},
				{R.id.lay_saving, EconomyActivity.class}, {R.id.lay_culture, CivilizedActivity.class}};
		// Each row pairs a tile id with the activity class its click must start.
		for (Object[] tile : tiles) assertEquals(((Class<?>) tile[1]).getName(), opens(car, (Integer) tile[0]));
	}

	@Test
	public void mapTilesOpenTheBaiduOrGaodeAppOnlyWhenInstalled() throws Exception {
		BackendServer server = Phone.server();
		MainActivity main = Screens.main();
		boxBound(server, LoginActivityTest.loggedIn(server));
		CarActivity car = car(main);
		assertEquals("没找到百度地图，请安装后再试", Screens.tap(car.findViewById(R.id.lay_dog)));
		assertEquals("没找到导航或地图，请安装后再试", Screens.tap(car.findViewById(R.id.lay_nav)));
		// With no map app found, only a toast is shown and the choice popup stays closed.
		assertEquals(View.GONE, car.popupLayout.getVisibility());

		install("com.baidu.BaiduMap");
		install("com.autonavi.minimap");
		car.findViewById(R.id.lay_dog).performClick();
		// The dog tile starts the Baidu map cruiser URI directly.
		assertEquals("baidumap://map/navi/cruiser", next().getDataString());

		car.findViewById(R.id.lay_nav).performClick();
		// With both apps installed, the nav tile opens a popup offering both, and picking one
		// closes it.
		assertEquals(View.VISIBLE, car.popupLayout.getVisibility());
		assertEquals(View.VISIBLE, car.baiduText.getVisibility());
		assertEquals(View.VISIBLE, car.gaodeText.getVisibility());
		car.baiduText.performClick();
		assertEquals(View.GONE, car.popupLayout.getVisibility());
		assertEquals("baidumap://map/navi/cruiser", next().getDataString());
		car.findViewById(R.id.lay_nav).performClick();
		car.gaodeText.performClick();
		// The second app is launched through its package's launcher entry.
		assertEquals("com.autonavi.minimap", next().getComponent().getPackageName());
		car.findViewById(R.id.lay_nav).performClick();
		// Tapping the glass layer closes the popup without launching anything.
		car.glassLayout.performClick();
		assertEquals(View.GONE, car.glassLayout.getVisibility());
		assertEquals(View.GONE, car.popupLayout.getVisibility());
	}

	/** the car tab selected (which loads the member's vehicle) */
	private static CarActivity car(MainActivity main) {
		// Clicking another tab first makes each call a fresh selection of the car tab, even when
		// it is already shown.
		main.shopIcon.performClick();
		main.carIcon.performClick();
		return Screens.tab(main, "cart");
	}

	/** a box bound to the member, who logs in again, as after binding it */
	private static void boxBound(BackendServer server, int id) throws Exception {
		// The binding endpoint answers "1" on success.
		assertEquals("1", post(server, "memberBindDevice", "memberId", id, "deviceId", "860012345678", "city", "深圳", "password", "secret1"));
		// The test waits for the login screen to finish, so the bound box is part of the new
		// session.
		Phone.idleUntil(LoginActivityTest.logIn(LoginActivityTest.MOBILE, "secret1")::isFinishing);
	}

	/** an app on the phone, with its launcher screen */
	private static void install(String packageName) {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// A MAIN/LAUNCHER filter on the added activity lets the package manager's launch-intent
		// lookup find the package.
		packages.addIntentFilterForActivity(launcher, filter);
	}

	private static Intent next() {
		// Takes the next started intent off the queue, or null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
