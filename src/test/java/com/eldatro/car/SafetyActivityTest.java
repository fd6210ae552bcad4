/*
 * Checks the safety screen, opened from the car screen, and the park and tow alarm screens behind
 * it against the test backend from Phone.server(). Each test creates a driver with driver(server),
 * clicks through the UI and waits with Phone.idleUntil for the request to finish. It then compares
 * what the screen shows with what the server and AppPreferences hold. unbind and bind switch the
 * same member between refused and accepted changes, and online swaps the shadow network. Switch
 * state is read as the drawable resource a view's background was created from.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.bind;
import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static com.eldatro.car.CheckActivityTest.unbind;
import static com.eldatro.car.Steps.back;
import static com.eldatro.car.Steps.screen;
import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

/** The safety screen: fuel cut and voice switches, and the park and tow alarms behind the disclaimer. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SafetyActivityTest extends PhoneTest {

	/**
	 * Fuel cut starts enabled and voice starts on (setting1), so one click each should store
	 * startStop 1 and voice 0 on the server and in the saved login member. After unbind, a refused
	 * click must leave the button and the stored value unchanged.
	 */
	@Test
	public void fuelCutAndVoiceSwitchesAreSavedAndARefusedOneStays() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		// Opened from the car screen's lay_prevent row.
		SafetyActivity safety = open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_prevent);
		View start = safety.findViewById(R.id.but_start), voice = safety.findViewById(R.id.but_voice);
		assertTrue(start.isEnabled());
		assertEquals(R.drawable.setting1, background(voice));

		start.performClick();
		// The drawable changes only once the request's reply is handled, so the test idles until
		// it does before clicking the next switch.
		Phone.idleUntil(() -> background(start) == R.drawable.setting1);
		voice.performClick();
		Phone.idleUntil(() -> background(voice) == R.drawable.setting0);
		assertEquals(1, server.member(id).getIntValue("startStop"));
		assertEquals(0, server.member(id).getIntValue("voice"));
		// The locally saved login member must match the server, since the screen reads its switch
		// state from it after a new login.
		Members saved = AppPreferences.getLoginMember(safety);
		assertEquals(1, saved.getStartStop());
		assertEquals(0, saved.getVoice());

		unbind(server, id);
		// After unbind the same tap is answered with the failure message.
		assertEquals("设置失败，请重试！", tap(safety, R.id.but_start));
		// A refused change keeps the shown drawable (still setting1) and the stored value 1.
		assertEquals(R.drawable.setting1, background(start));
		assertEquals(1, AppPreferences.getLoginMember(safety).getStartStop());
	}

	@Test
	public void parkAndTowAlarmsOpenAfterTheDisclaimerAndTheirLevelsShowOnTheSafetyScreen() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		// Kept as a controller so that back(safety) can pause and resume the safety screen, making
		// it show the alarm levels saved meanwhile.
		ActivityController<SafetyActivity> safety = screen(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_prevent);
		SafetyDeclareActivity declare = open(safety.get(), R.id.lay_park);
		// Until the checkbox is ticked, the start button only asks the user to read and accept the
		// disclaimer.
		assertEquals("请阅读《免责声明》并同意", tap(declare, R.id.but_start));
		View disclaimer = declare.findViewById(R.id.lay_glass);
		// The link shows the lay_glass disclaimer overlay, and but_close hides it again.
		declare.findViewById(R.id.txt_link).performClick();
		assertEquals(View.VISIBLE, disclaimer.getVisibility());
		declare.findViewById(R.id.but_close).performClick();
		assertEquals(View.GONE, disclaimer.getVisibility());
		declare.findViewById(R.id.checkBox).performClick();
		// Ticking the checkbox turns the start button blue, and from then on it opens the park
		// alarm screen.
		assertEquals(R.drawable.button_blue, background(declare.findViewById(R.id.but_start)));
		SafetyParkActivity park = open(declare, R.id.but_start);
		// The declaration screen finishes as the alarm screen opens, so going back lands on the
		// safety screen.
		assertTrue(declare.isFinishing());

		assertEquals("设置成功", tap(park, R.id.but_switch));
		assertEquals(View.GONE, park.findViewById(R.id.lay_glass).getVisibility());
		((SeekBar) park.findViewById(R.id.seekBar)).setProgress(2);
		// Setting the seek bar to 2 updates the level label at once, before anything is saved.
		assertEquals("震动强度：2级", text(park, R.id.txt_grade));
		assertEquals("设置成功", tap(park, R.id.but_save));
		JSONObject member = server.member(id);
		assertEquals(1, member.getIntValue("parkSwitch"));
		assertEquals(2, member.getIntValue("parkStrong"));
		// Resuming the safety screen shows the saved park level as "已设置：2级".
		assertEquals("已设置：2级", text(back(safety), R.id.txt_parking));

		// The tow alarm goes through the same declaration screen, reached from lay_run.
		SafetyDeclareActivity towDeclare = open(safety.get(), R.id.lay_run);
		towDeclare.findViewById(R.id.checkBox).performClick();
		// Ticking the checkbox is enough; opening the disclaimer text is not required.
		SafetyRunActivity run = open(towDeclare, R.id.but_start);
		assertEquals("设置成功", tap(run, R.id.but_switch));
		((SeekBar) run.findViewById(R.id.seekBar)).setProgress(1);
		assertEquals("设置成功", tap(run, R.id.but_save));
		assertEquals(1, member.getIntValue("runSwitch"));
		assertEquals(1, member.getIntValue("runStrong"));
		assertEquals("已设置：1级", text(back(safety), R.id.txt_run));
		safety.get().findViewById(R.id.lay_park).performClick();
		// Once the disclaimer has been accepted, the park row opens SafetyParkActivity directly,
		// skipping the declaration.
		assertEquals(SafetyParkActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void switchesFollowWhatIsStoredAfterANewLoginOrARefusal() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		ActivityController<SafetyActivity> safety = screen(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_prevent);
		View start = safety.get().findViewById(R.id.but_start);
		start.performClick();
		Phone.idleUntil(() -> background(start) == R.drawable.setting1);
		post(server, "updateStartStopSwitch", "memberId", id, "startStop", 0);
		// Waits until the login screen finishes, which refreshes the stored member with the
		// server's startStop 0.
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		back(safety);
		assertEquals(R.drawable.setting0, background(start));

		unbind(server, id);
		assertEquals("设置失败，请重试！", tap(safety.get(), R.id.but_start));
		bind(server, id);
		start.performClick();
		// The requesting flag clears once the reply is handled; only then is the server value
		// checked.
		Phone.idleUntil(() -> !safety.get().requesting);
		// The refused tap did not change the shown state (0), so this click sends 1.
		assertEquals(1, server.member(id).getIntValue("startStop"));
	}

	@Test
	public void parkAndTowSwitchesSendWhatTheyShowAfterNoNetworkOrARefusal() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		for (String alarm : new String[] {"park", "run"}) {
			// The server field is the alarm name plus "Switch", i.e. parkSwitch or runSwitch.
			Class<? extends Activity> c = alarm.equals("park") ? SafetyParkActivity.class : SafetyRunActivity.class;
			// Built directly, without the declaration screen.
			Activity screen = Robolectric.buildActivity(c).setup().get();
			online(screen, false);
			assertEquals("没有可用网络，请检查！", tap(screen, R.id.but_switch));
			online(screen, true);
			assertEquals("设置成功", tap(screen, R.id.but_switch));
			assertEquals(1, server.member(id).getIntValue(alarm + "Switch"));

			unbind(server, id);
			assertEquals("设置失败，请重试！", tap(screen, R.id.but_switch));
			bind(server, id);
			assertEquals("设置成功", tap(screen, R.id.but_switch));
			assertEquals(0, server.member(id).getIntValue(alarm + "Switch"));
		}
	}

	@Test
	public void parkAndTowScreensWithoutALoginHaveTheirControlsOff() throws Exception {
		Phone.server();
		for (Class<? extends Activity> c : Arrays.asList(SafetyParkActivity.class, SafetyRunActivity.class)) {
			Activity screen = Robolectric.buildActivity(c).setup().get();
			assertFalse(screen.findViewById(R.id.but_switch).isEnabled());
			assertFalse(screen.findViewById(R.id.but_save).isEnabled());
		}
	}

	/** Takes the phone off the network, or puts it back on. */
	static void online(Context context, boolean on) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network info reports no connection; otherwise the active network is a
		// connected Wi-Fi network.
		shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
	}

	/**
	 * Compares backgrounds by the drawable resource id they were created from, such as setting0 or
	 * setting1.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
