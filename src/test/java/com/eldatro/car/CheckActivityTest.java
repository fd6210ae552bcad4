package com.eldatro.car;

import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckActivityTest extends PhoneTest {

	/**
	 * The box code driver binds, shared with the other car tests.
	 */
	static final String BOX = "OBD20240001";

	@Test
	public void checkFinishesOnceTheBoxHasAnsweredAndOpensTheResult() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		CheckActivity check = open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_check);
		check.findViewById(R.id.but_check).performClick();
		// Pressing check records one request on the server, of type "check".
		Phone.idleUntil(() -> server.rows("request", id).size() == 1);
		assertEquals("check", server.rows("request", id).get(0).getString("type"));

		// Pushed as the box would: "20,1" brings the engine-on message, and "9,1" below brings
		// done.
		Phone.push("20,1");
		Phone.idleUntil(() -> text(check, R.id.txt_msg).equals("车辆处于点火状态"));
		Phone.push("9,1");
		// the box's "done" starts a 10 s wait for its data: waited out in two steps (idleUntil gives up after 10 s)
		Phone.idleUntil(() -> check.loopCount > 0);
		Phone.idleUntil(() -> text(check, R.id.txt_msg).equals("处理完成！"));
		assertEquals("100%", text(check, R.id.txt_percent));
		assertEquals("体检结果", text(check, R.id.but_result));
		// When the check is done, the result screen opens.
		assertEquals(CheckResultActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void carTabShowsTheShowcaseWithoutABoxAndAnEngineOffStopsTheCheck() throws Exception {
		BackendServer server = Phone.server();
		// This member has no box.
		member(server, "13900139000", "secret2");
		Phone.idleUntil(logIn("13900139000", "secret2")::isFinishing);
		CarActivity car = Robolectric.buildActivity(CarActivity.class).setup().get();
		car.findViewById(R.id.lay_check).performClick();
		// Without a box, the check row opens the showcase.
		assertEquals(ShowActivity.class.getName(), next().getComponent().getClassName());

		// Signs up and binds MOBILE, then logs it in, so the same car tab now opens the check.
		driver(server);
		CheckActivity check = open(car, R.id.lay_check);
		check.findViewById(R.id.but_check).performClick();
		Phone.push("20,0");
		Phone.idleUntil(() -> text(check, R.id.txt_msg).equals("车辆处在熄火状态，请点火后重新体检"));
		// The engine-off answer stops the check: no percent, and the button offers a new check.
		assertEquals("", text(check, R.id.txt_percent));
		// The trailing space is part of the button text.
		assertEquals("重新体检 ", text(check, R.id.but_check));
	}

	@Test
	public void leavingTheCheckAfterTheBoxHasAnsweredOpensNoResultLater() throws Exception {
		driver(Phone.server());
		ActivityController<CheckActivity> screen = Steps.screen(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_check);
		CheckActivity check = screen.get();
		check.findViewById(R.id.but_check).performClick();
		Phone.push("20,1");
		Phone.push("9,1");
		// Waits until the 10 s wait has started, so closing happens during it.
		Phone.idleUntil(() -> check.timeoutScheduled);
		check.findViewById(R.id.but_close).performClick();
		// Destroying the screen must also cancel the result that the wait would open.
		screen.pause().stop().destroy();
		// the box's "done" waits 10 s for its data: waited out in two steps (idleUntil gives up after 10 s)
		for (int i = 0; i < 2; i++) {
			long end = System.currentTimeMillis() + 5_500;
			Phone.idleUntil(() -> System.currentTimeMillis() > end);
		}
		// Nothing was started after closing.
		assertNull(next());
	}

	/** A member signed up, bound to box BOX through the server's own endpoints, and logged in on the phone; its id. */
	static int driver(BackendServer server) throws Exception {
		int id = member(server, MOBILE, "secret1");
		// Binds on the server before logging in, so the logged-in member on the phone already has
		// the box.
		Phone.post(server, "memberBindDevice", "memberId", id, "deviceId", BOX, "city", "佛山", "password", "secret1");
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		return id;
	}

	/** The box unbound from another phone, through the server's own endpoint: the box's settings are refused. */
	static void unbind(BackendServer server, int id) throws Exception {
		// "secret1" is driver's password, so this works for driver's member only.
		Phone.post(server, "memberUnbindDevice", "memberId", id, "password", "secret1");
	}

	/** The box bound again from another phone, through the server's own endpoint. */
	static void bind(BackendServer server, int id) throws Exception {
		Phone.post(server, "memberBindDevice", "memberId", id, "deviceId", BOX, "city", "佛山", "password", "secret1");
	}
}
