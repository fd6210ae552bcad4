/*
 * Covers the battery-voltage screen opened from the car tab. The first test seeds two readings and
 * waits for the check request the screen sends. It then checks the latest reading and the arrays
 * handed to the line graph, then a pushed reading that flips the state, then a failed check once
 * the box is unbound. The second test toggles the battery-fault switch and checks the value on the
 * server's member and in the login member kept in preferences. It checks that the value survives a
 * logout and a new login, and that a toggle while unbound changes nothing. plotted reads the
 * graph's private fields by reflection, and saved reads the stored member.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.bind;
import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static com.eldatro.car.CheckActivityTest.unbind;
import static com.eldatro.car.NoticeActivityTest.background;
import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.personal.PersonalSettingActivity;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.LineGraphicView;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoltageActivityTest extends PhoneTest {

	@Test
	public void checkShowsTheLatestReadingsAndTheirGraphThenAPushedLowOne() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		server.report("voltage", id, "{voltage:'12.4',recordTime:'2024-05-19 08:00:00'}");
		server.report("voltage", id, "{voltage:'12.6',recordTime:'2024-05-20 08:00:00'}");
		CarActivity car = Robolectric.buildActivity(CarActivity.class).setup().get();
		VoltageActivity voltage = open(car, R.id.lay_voltage);
		// Opening the screen stores exactly one request row for the member, and its type names the
		// check.
		Phone.idleUntil(() -> server.rows("request", id).size() == 1);
		assertEquals("voltage", server.rows("request", id).get(0).getString("type"));
		// the readings are asked for 5 s after the check request
		Phone.idleUntil(() -> text(voltage, R.id.txt_state).equals("电压正常"));
		assertEquals("最近电压：12.6V", text(voltage, R.id.txt_voltage));
		assertEquals("(更新于 2024-05-20 08:00:00)", text(voltage, R.id.txt_date));
		LineGraphicView graph = voltage.findViewById(R.id.view_lg);
		// The graph always gets seven slots, newest first. Here two readings fill the first two
		// slots, and the five empty slots hold -1.0.
		assertEquals(Arrays.asList(12.6, 12.4, -1.0, -1.0, -1.0, -1.0, -1.0), plotted(graph, "yValues"));
		// Each label is the month and day of its reading's record time, and empty slots get empty
		// labels.
		assertEquals(Arrays.asList("05-20", "05-19", "", "", "", "", ""), plotted(graph, "xLabels"));

		// A pushed message alone changes the screen, without a new request. The label switches
		// from latest to current and takes the pushed value.
		Phone.push("10,9.6");
		Phone.idleUntil(() -> text(voltage, R.id.txt_state).equals("电压异常"));
		assertEquals("当前电压：9.6V", text(voltage, R.id.txt_voltage));

		// With the box unbound, a newly opened screen ends in the failed state and shows the retry
		// toast.
		unbind(server, id);
		VoltageActivity refused = open(car, R.id.lay_voltage);
		Phone.idleUntil(() -> text(refused, R.id.txt_state).equals("检测失败"));
		assertEquals("检测失败，请重试！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void batteryFaultSwitchIsSavedOnTheMemberAndBackAfterANewLogin() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		CarActivity car = Robolectric.buildActivity(CarActivity.class).setup().get();
		VoltageActivity voltage = open(car, R.id.lay_voltage);
		voltage.findViewById(R.id.but_switch).performClick();
		// background returns the drawable id, and setting1 marks the switch as on.
		Phone.idleUntil(() -> background(voltage.findViewById(R.id.but_switch)) == R.drawable.setting1);
		assertEquals(1, server.member(id).getIntValue("voltageFault"));
		assertEquals(1, saved().getVoltageFault());

		PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
		settings.findViewById(R.id.lay_exit).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the exit dialog clears the stored member, so saved() turns null.
		Phone.idleUntil(() -> saved() == null);
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		// The fault flag comes back with the new login, so it is read from the server member
		// rather than kept on the phone.
		assertEquals(1, saved().getVoltageFault());
		VoltageActivity again = open(car, R.id.lay_voltage);
		assertEquals(R.drawable.setting1, background(again.findViewById(R.id.but_switch)));

		// Two screens have been opened, so two check requests are expected. Waiting for the second
		// keeps it from landing after the box is unbound.
		Phone.idleUntil(() -> server.rows("request", id).size() == 2);
		unbind(server, id);
		// The refused toggle leaves the drawable, the saved member and, below, the server value as
		// they were.
		assertEquals("设置失败，请重试！", tap(again, R.id.but_switch));
		assertEquals(R.drawable.setting1, background(again.findViewById(R.id.but_switch)));
		assertEquals(1, saved().getVoltageFault());
		bind(server, id);
		again.findViewById(R.id.but_switch).performClick();
		// requested is cleared once the answer arrives, and only then is the server value
		// compared.
		Phone.idleUntil(() -> !again.requested);
		assertEquals(0, server.member(id).getIntValue("voltageFault"));
	}

	/** What the graph was given to draw. */
	private static Object plotted(LineGraphicView graph, String name) throws Exception {
		// getDeclaredField finds only fields declared on LineGraphicView itself and throws
		// NoSuchFieldException for any other name.
		Field field = LineGraphicView.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(graph);
	}

	private static Members saved() {
		// Returns null while no member is logged in, as the logout step shows.
		return AppPreferences.getLoginMember(RuntimeEnvironment.getApplication());
	}
}
