/*
 * Drives the plate-number screen reached from the vehicle profile through one full edit. A
 * remainder of only two characters, with no prefix picked, is refused. A province and then a city
 * prefix are picked from two list screens, and the picked prefix lands back on the code screen.
 * The saved plate is then checked in three places: on the code screen's prefix button, on the
 * profile after going back, and in the member's vehicle row on the backend.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.started;
import static com.eldatro.Phone.text;
import static com.eldatro.car.NoticeActivityTest.row;
import static com.eldatro.car.NoticeActivityTest.tapRow;
import static com.eldatro.car.Steps.back;
import static com.eldatro.car.Steps.screen;
import static com.eldatro.car.VehicleActivityTest.profile;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The plate number: its province and city prefix picked from lists, then the rest typed. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleCodeActivityTest extends PhoneTest {

	/**
	 * The id from driver is the member whose vehicle row is read at the end. The profile
	 * controller is kept so that back can return to it after saving.
	 */
	@Test
	public void plateTakesTheProvinceAndCityPickedAndAtLeastThreeMoreCharacters() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		ActivityController<VehicleActivity> profile = profile();
		ActivityController<VehicleCodeActivity> code = screen(profile.get(), R.id.lay_license);
		type(code.get(), R.id.txt_code, "12");
		// tap returns the toast text. Here it is the refusal, because two typed characters and no
		// picked prefix are not enough.
		assertEquals("请填写车牌号", tap(code.get(), R.id.but_enter));

		ProvinceActivity provinces = open(code.get(), R.id.but_city);
		ListView list = provinces.findViewById(R.id.listView);
		// The province list holds 34 entries. The test reads and taps the row at index 18.
		assertEquals(34, list.getCount());
		assertEquals("广东", row(list, 18, R.id.txt_content));
		tapRow(list, 18);
		// started() hands back the activity that the row tap launched. The province screen stays
		// open under it.
		VehicleCityActivity cities = started();
		ListView cityList = cities.findViewById(R.id.listView);
		assertEquals(24, cityList.getCount());
		assertEquals("粤E", row(cityList, 4, R.id.txt_content));
		tapRow(cityList, 4);
		// The next started intent is delivered to the code screen that is already running. This is
		// how the picked prefix reaches it, and by then both list screens must be finishing.
		code.newIntent(next());
		assertTrue(cities.isFinishing());
		assertTrue(provinces.isFinishing());
		assertEquals("粤E", text(code.get(), R.id.but_city));

		// Five more characters, more than the minimum of three. The saved plate is the prefix
		// followed by this text.
		type(code.get(), R.id.txt_code, "A1234");
		assertEquals("保存成功", tap(code.get(), R.id.but_enter));
		// back returns to the profile screen, which must show the joined plate.
		assertEquals("粤EA1234", text(back(profile), R.id.txt_license));
		assertEquals("粤EA1234", server.rows("vehicle", id).get(0).getString("plateCode"));
	}
}
