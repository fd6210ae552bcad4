/*
 * Checks the vehicle profile, opened from the personal centre or from the main screen's car tab.
 * The text rows are edited in VehicleCommomActivity, list rows in VehicleSelectActivity and the
 * inspection date in VehicleDateActivity. After each save, the test resumes the kept profile
 * controller with back(profile), so it shows the new value. The stored vehicle is then read with
 * server.rows("vehicle", id).
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static com.eldatro.car.NoticeActivityTest.row;
import static com.eldatro.car.NoticeActivityTest.tapRow;
import static com.eldatro.car.Steps.back;
import static com.eldatro.car.Steps.screen;
import static com.eldatro.car.Steps.tab;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.MainActivity;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The vehicle profile, its auto start-stop choice and the edit screens of its rows. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleActivityTest extends PhoneTest {

	/**
	 * Saves mileage and the start-stop choice from a profile opened via the car tab. The car tab
	 * is then reloaded by switching tabs. The profile must still show the choice, and it can be
	 * changed again.
	 */
	@Test
	public void startStopIsSavedBeforeAndAfterTheCarTabReloadsTheProfile() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clears the activities queued during main's setup, so next() returns the intent that the
		// car tab's tap starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		main.findViewById(R.id.img_car).performClick();
		tab(main, R.id.lay_add).performClick();
		ActivityController<VehicleActivity> profile = Robolectric.buildActivity(VehicleActivity.class, next()).setup();
		VehicleCommomActivity mileage = open(profile.get(), R.id.lay_mileage);
		// A trailing space makes the mileage invalid, and it is refused with the same prompt as an
		// empty field.
		type(mileage, R.id.txt_content, "12000 ");
		assertEquals("请填写行驶里程", tap(mileage, R.id.but_enter));
		type(mileage, R.id.txt_content, "12000");
		assertEquals("保存成功", tap(mileage, R.id.but_enter));
		VehicleActivity vehicle = back(profile);
		assertEquals("12000km", text(vehicle, R.id.txt_mileage));
		vehicle.findViewById(R.id.lay_startstop).performClick();
		// The start-stop row only shows the chooser; picking txt_yes saves startstop 1.
		assertEquals(View.VISIBLE, vehicle.findViewById(R.id.lay_select).getVisibility());
		assertEquals("保存成功", tap(vehicle, R.id.txt_yes));
		assertEquals("自动启停", text(vehicle, R.id.txt_startstop));
		assertEquals(1, server.rows("vehicle", id).get(0).getIntValue("startstop"));

		main.findViewById(R.id.img_shop).performClick();
		main.findViewById(R.id.img_car).performClick();
		// Switching to the shop tab and back reloads the car tab, and the test waits until its
		// vehicle message is visible.
		Phone.idleUntil(() -> tab(main, R.id.lay_message).getVisibility() == View.VISIBLE);
		assertEquals("行驶里程：12000 km", text(tab(main, R.id.lay_message), R.id.txt_mileage));
		back(profile);
		// After the reload, the locally stored vehicle still belongs to this member, and the
		// profile still shows auto start-stop.
		assertEquals(id, AppPreferences.getVehicle(vehicle).getMemberId());
		assertEquals("自动启停", text(vehicle, R.id.txt_startstop));
		vehicle.findViewById(R.id.lay_startstop).performClick();
		// txt_not saves startstop 0 and shows the non-auto label.
		assertEquals("保存成功", tap(vehicle, R.id.txt_not));
		assertEquals("非自动启停", text(vehicle, R.id.txt_startstop));
		assertEquals(0, server.rows("vehicle", id).get(0).getIntValue("startstop"));
	}

	@Test
	public void mileageFrameAndEngineNumbersAskForAValueAndShowOnTheProfile() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		ActivityController<VehicleActivity> profile = profile();
		// Parallel arrays over the three text rows; only mileage is shown with a "km" suffix. For
		// example, i = 0 types "12000" and expects "12000km".
		int[] rows = {R.id.lay_mileage, R.id.lay_frame, R.id.lay_power}, shown = {R.id.txt_mileage, R.id.txt_frame, R.id.txt_power};
		String[] hints = {"请填写行驶里程", "请填写车架号", "请填写发动机号"}, values = {"12000", "LSVAB4180E2123456", "EA211-98765"};
		for (int i = 0; i < rows.length; i++) {
			VehicleCommomActivity edit = open(profile.get(), rows[i]);
			// Tapping enter with the field still empty shows that row's own prompt.
			assertEquals(hints[i], tap(edit, R.id.but_enter));
			type(edit, R.id.txt_content, values[i]);
			assertEquals("保存成功", tap(edit, R.id.but_enter));
			assertEquals(values[i] + (i == 0 ? "km" : ""), text(back(profile), shown[i]));
		}
		JSONObject saved = server.rows("vehicle", id).get(0);
		// Mileage is stored as the number 12000, and the frame and engine codes as typed.
		assertEquals(12000, saved.getIntValue("mileage"));
		assertEquals("LSVAB4180E2123456", saved.getString("frameCode"));
		assertEquals("EA211-98765", saved.getString("engineCode"));
	}

	@Test
	public void plateTypeMaintenanceDisplacementAndFuelArePickedFromTheirLists() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		ActivityController<VehicleActivity> profile = profile();
		int[] rows = {R.id.lay_type, R.id.lay_space, R.id.lay_discharge, R.id.lay_oil};
		int[] shown = {R.id.txt_type, R.id.txt_space, R.id.txt_discharge, R.id.txt_oil};
		String[] titles = {"设置牌号类型", "设置保养间隔", "设置排量", "设置油品"};
		// Each pick list must load its row count first. Then row picks[i] is tapped; for example,
		// i = 1 waits for 16 maintenance rows and taps row 3, "5000km".
		int[] counts = {12, 16, 9, 8}, picks = {1, 3, 4, 4};
		String[] picked = {"小型蓝牌车", "5000km", "1.6L", "95#"};
		for (int i = 0; i < rows.length; i++) {
			VehicleSelectActivity select = open(profile.get(), rows[i]);
			assertEquals(titles[i], text(select, R.id.txt_title));
			ListView list = select.findViewById(R.id.listView);
			int count = counts[i];
			Phone.idleUntil(() -> list.getCount() == count);
			assertEquals(picked[i], row(list, picks[i], R.id.txt_content));
			tapRow(list, picks[i]);
			// A pick saves at once and closes the list.
			Phone.idleUntil(select::isFinishing);
			assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
			assertEquals(picked[i], text(back(profile), shown[i]));
		}
		JSONObject saved = server.rows("vehicle", id).get(0);
		assertEquals("小型蓝牌车", saved.getString("plateType"));
		assertEquals("5000km", saved.getString("maintain"));
		// The picked displacement is stored as its text under dischargeId.
		assertEquals("1.6L", saved.getString("dischargeId"));
		assertEquals("95#", saved.getString("oils"));
	}

	@Test
	public void inspectionDateIsSavedAsPicked() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		ActivityController<VehicleActivity> profile = profile();
		VehicleDateActivity date = open(profile.get(), R.id.lay_date);
		((DatePicker) date.findViewById(R.id.datePicker)).updateDate(2025, 2, 5);
		// DatePicker months are zero-based, so month 2 is March. The date is shown and stored
		// unpadded as 2025-3-5.
		assertEquals("保存成功", tap(date, R.id.but_enter));
		assertEquals("2025-3-5", text(back(profile), R.id.txt_date));
		assertEquals("2025-3-5", server.rows("vehicle", id).get(0).getString("checkup"));
	}

	/** The profile as the personal centre's vehicle row opens it. */
	static ActivityController<VehicleActivity> profile() throws Exception {
		// Kept as a controller so that tests can resume the profile after each edit screen closes.
		return screen(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.lay_vehicle);
	}
}
