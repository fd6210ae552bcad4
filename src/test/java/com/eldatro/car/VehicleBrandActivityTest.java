/*
 * Checks choosing the vehicle's brand and model from the profile's lay_brand row.
 * VehicleBrandActivity first lists popular brands, and a letter bar loads brands by letter. A
 * brand opens VehicleTypeActivity, and picking a model saves both and closes both screens.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.started;
import static com.eldatro.Phone.text;
import static com.eldatro.car.NoticeActivityTest.row;
import static com.eldatro.car.NoticeActivityTest.tapRow;
import static com.eldatro.car.Steps.back;
import static com.eldatro.car.VehicleActivityTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Brand and model of the vehicle: popular brands, brands by letter, then the brand's models. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleBrandActivityTest extends PhoneTest {

	@Test
	public void brandByLetterThenModelIsSavedAndShownOnTheProfile() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		ActivityController<VehicleActivity> profile = profile();
		VehicleBrandActivity brands = open(profile.get(), R.id.lay_brand);
		ListView list = brands.findViewById(R.id.listView);
		// Popular brands load first: five rows, with 奥迪 at row 0.
		Phone.idleUntil(() -> list.getCount() == 5);
		assertEquals("奥迪", row(list, 0, R.id.txt_brand));
		LinearLayout letters = brands.findViewById(R.id.lay_type);
		assertEquals(27, letters.getChildCount());
		// The letter bar has 27 entries. Child 5 gets a load failure, which shows the failure
		// message and leaves the list empty.
		letters.getChildAt(5).performClick();
		Phone.idleUntil(() -> "数据加载失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getCount());
		letters.getChildAt(2).performClick();
		// Child 2 loads three brands, with 本田 at row 2.
		Phone.idleUntil(() -> list.getCount() == 3);
		assertEquals("本田", row(list, 2, R.id.txt_brand));

		tapRow(list, 2);
		VehicleTypeActivity types = started();
		ListView models = types.findViewById(R.id.listView);
		Phone.idleUntil(() -> models.getCount() == 3);
		assertEquals("思域", row(models, 1, R.id.txt_content));
		tapRow(models, 1);
		Phone.idleUntil(types::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		// Picking the model closes both the model screen and the brand screen, so going back lands
		// on the profile.
		assertTrue(brands.isFinishing());
		assertEquals("本田-思域", text(back(profile), R.id.txt_brand));
		JSONObject saved = server.rows("vehicle", id).get(0);
		// The saved record holds the brand's id and the combined "brand-model" text that the
		// profile shows.
		assertEquals(4, saved.getIntValue("brandId"));
		assertEquals("本田-思域", saved.getString("brandType"));
	}
}
