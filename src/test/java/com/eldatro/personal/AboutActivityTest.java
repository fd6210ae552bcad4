/*
 * Opens the personal centre, then its settings screen, then the about screen, each through the tap
 * that starts it via Phone.open. It checks how the company text begins and that the back button
 * finishes the screen.
 */
package com.eldatro.personal;

import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertTrue;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** About us, from settings. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutActivityTest extends PhoneTest {

	@Test
	public void tellsOfTheCompanyAndGoesBack() throws Exception {
		BackendServer server = Phone.server();
		PersonalSettingActivity settings = open(personal(), R.id.but_setting);
		AboutActivity about = open(settings, R.id.lay_about);
		assertTrue(text(about, R.id.txt_content).startsWith("星河网络服务有限公司位于滨江新区中"));
		about.findViewById(R.id.but_back).performClick();
		assertTrue(about.isFinishing());
	}
}
