/*
 * Tests the water-temperature settings opened from the check screen. The switch and the warning
 * temperature are sent to the server, then stored both on the server's member row and on the
 * logged-in member that AppPreferences keeps. Each test starts from a bound, logged-in member made
 * by driver. unbind makes the server refuse the next change, and bind makes it accept changes
 * again. setting opens a fresh screen from the car tab, and saved reads the member stored on the
 * phone.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.bind;
import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static com.eldatro.car.CheckActivityTest.unbind;
import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.SeekBar;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckSettingActivityTest extends PhoneTest {

	@Test
	public void waterTemperatureSwitchIsSavedOnTheMemberAndARefusalKeepsIt() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		CheckSettingActivity setting = setting();
		View glass = setting.findViewById(R.id.lay_glass);
		// A new member starts with the switch off. The screen shows 100°C, the glass overlay is
		// visible and the setting row is disabled.
		assertEquals("100°C", text(setting, R.id.txt_set));
		assertEquals(View.VISIBLE, glass.getVisibility());
		assertFalse(setting.findViewById(R.id.lay_setting).isEnabled());

		setting.findViewById(R.id.but_switch).performClick();
		// The overlay hides only once the server has answered. The server then holds warnTemp 100,
		// so the shown default was sent along with the switch.
		Phone.idleUntil(() -> glass.getVisibility() == View.GONE);
		assertEquals(1, server.member(id).getIntValue("waterSwitch"));
		assertEquals(100, server.member(id).getIntValue("warnTemp"));
		assertEquals(1, saved().getWaterSwitch());

		setting.findViewById(R.id.but_switch).performClick();
		Phone.idleUntil(() -> glass.getVisibility() == View.VISIBLE);
		assertEquals(0, server.member(id).getIntValue("waterSwitch"));
		assertEquals(0, saved().getWaterSwitch());

		// After unbinding, the server refuses the change. The failure toast is shown, and both the
		// saved switch and the overlay stay at off.
		unbind(server, id);
		assertEquals("设置失败，请重试！", tap(setting, R.id.but_switch));
		assertEquals(0, saved().getWaterSwitch());
		assertEquals(View.VISIBLE, glass.getVisibility());
		bind(server, id);
		setting.findViewById(R.id.but_switch).performClick();
		// After rebinding, the test waits for the activity's requesting flag to clear, then checks
		// that the server took the switch on again.
		Phone.idleUntil(() -> !setting.requesting);
		assertEquals(1, server.member(id).getIntValue("waterSwitch"));
	}

	@Test
	public void warningTemperatureFromTheSliderIsSavedAndARefusalIsTold() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		CheckSettingActivity setting = setting();
		setting.findViewById(R.id.but_switch).performClick();
		// The setting row is enabled only after the switch is on, and only then can the warning
		// screen be opened.
		Phone.idleUntil(() -> setting.findViewById(R.id.lay_setting).isEnabled());
		CheckWarnActivity warn = open(setting, R.id.lay_setting);
		assertEquals("100°C", text(warn, R.id.txt_number));

		((SeekBar) warn.findViewById(R.id.seekBar)).setProgress(50);
		// Moving the slider to 50 shows 110°C, and that shown value is what enter sends.
		assertEquals("110°C", text(warn, R.id.txt_number));
		assertEquals("设置成功", tap(warn, R.id.but_enter));
		assertEquals(110, server.member(id).getIntValue("warnTemp"));
		assertEquals(1, server.member(id).getIntValue("waterSwitch"));
		assertEquals(110, saved().getWarnTemp());
		// A newly opened settings screen reads the saved 110.
		assertEquals("110°C", text(setting(), R.id.txt_set));

		unbind(server, id);
		((SeekBar) warn.findViewById(R.id.seekBar)).setProgress(75);
		// While unbound, the server refuses the slider's new value, so the member saved on the
		// phone keeps 110.
		assertEquals("设置失败，请重试！", tap(warn, R.id.but_enter));
		assertEquals(110, saved().getWarnTemp());
	}

	@Test
	public void anUnsetWarningTemperatureSendsThe100Shown() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		// The server is given warnTemp 0. The member then logs in again so the phone's saved
		// member also holds 0.
		Phone.post(server, "updateWaterTemperature", "memberId", id, "waterSwitch", 1, "warnTemp", 0);
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		CheckWarnActivity warn = open(setting(), R.id.lay_setting);
		// An unset 0 is shown as 100°C, and enter sends that 100 instead of 0.
		assertEquals("100°C", text(warn, R.id.txt_number));
		assertEquals("设置成功", tap(warn, R.id.but_enter));
		assertEquals(100, server.member(id).getIntValue("warnTemp"));
	}

	/** The water-temperature screen, from the check screen's setting button, opened from the car tab. */
	private static CheckSettingActivity setting() throws Exception {
		return open(open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_check), R.id.but_setting);
	}

	/**
	 * Returns the member the app saved at login and updated after each accepted change.
	 */
	private static Members saved() {
		return AppPreferences.getLoginMember(RuntimeEnvironment.getApplication());
	}
}
