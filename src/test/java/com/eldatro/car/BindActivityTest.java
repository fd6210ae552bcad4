/*
 * Drives the smart-box flows end to end against the test server. Each test starts the server with
 * Phone.server and sets up its member through the login tests' helpers. It opens screens by
 * tapping, then checks the intents started, the views shown, the app's saved login member and the
 * server's record. Server answers arrive only while the main looper runs, so each step that waits
 * on the network uses Phone.idleUntil with the screen change it expects.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.BOX;
import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.member;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;
import com.eldatro.main.ShopActivity;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Goods;
import com.eldatro.shop.GoodsDetailsActivity;
import com.eldatro.system.AppPreferences;
import com.zxing.android.CaptureActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/** The smart-box showcase, binding (typed or scanned code), the bound box and unbinding it. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BindActivityTest extends PhoneTest {

	@Test
	public void showcaseBuysTheBoxAndItsBindRowAsksForALoginThenBindsOrShowsTheBox() throws Exception {
		BackendServer server = Phone.server();
		int id = member(server, MOBILE, "secret1");
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
		ShowActivity show = open(shop, R.id.lay_box);
		show.findViewById(R.id.lay_buy).performClick();
		// Buying finishes the showcase, so waiting for isFinishing lets the purchase step complete
		// before its intent is read.
		Phone.idleUntil(show::isFinishing);
		Intent details = next();
		assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(90, ((Goods) details.getSerializableExtra("goods")).getGoodsId());

		// A second showcase is opened for the bind path because the first one has finished.
		ShowActivity again = open(shop, R.id.lay_box);
		again.findViewById(R.id.lay_bind).performClick();
		// With nobody logged in, the bind row asks for a login first.
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		again.findViewById(R.id.lay_bind).performClick();
		assertEquals(BindActivity.class.getName(), next().getComponent().getClassName());

		// The server binds BOX to this member as another phone would. The app learns of it only
		// through the next login, after which the bind row opens the bound box's screen.
		post(server, "memberBindDevice", "memberId", id, "deviceId", BOX, "city", "佛山", "password", "secret1");
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		again.findViewById(R.id.lay_bind).performClick();
		assertEquals(DeviceActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void bindsByTypedCodeThenReplacesTheBoxByScanningItsCode() throws Exception {
		BackendServer server = Phone.server();
		int id = member(server, MOBILE, "secret1");
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		ShowActivity show = open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_trail);
		BindActivity bind = open(show, R.id.lay_bind);
		type(bind, R.id.edit_device, "OBD1");
		// Validation runs in order. The code OBD1 is rejected first; once the code is valid, the
		// empty password is reported next.
		assertEquals("请填写或者扫描设备编码", tap(bind, R.id.but_bind));
		type(bind, R.id.edit_device, BOX);
		assertEquals("请填写登录密码", tap(bind, R.id.but_bind));
		type(bind, R.id.edit_password, "secret1");
		bind.findViewById(R.id.but_bind).performClick();
		// Success hides the form, shows the success panel and finishes the showcase behind it.
		Phone.idleUntil(() -> bind.findViewById(R.id.lay_success).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, bind.findViewById(R.id.lay_bind).getVisibility());
		assertTrue(show.isFinishing());
		assertEquals(BOX, AppPreferences.getLoginMember(bind).getDeviceId());
		assertEquals(BOX, server.member(id).getString("deviceId"));

		DeviceActivity device = open(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.lay_box);
		BindActivity change = open(device, R.id.txt_change);
		assertEquals("更换智能盒", text(change, R.id.txt_title));
		// With the camera permission granted, the scan button starts the capture screen for a
		// result.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		change.findViewById(R.id.but_scan).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(change).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		// The scan text is static, so it is set before the capture screen is built and cleared
		// right after, keeping it out of later scans and tests.
		CaptureActivity.setScanText("OBD20240002");
		Activity camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
		CaptureActivity.setScanText(null);
		// The capture screen's result is delivered to the change screen as the system would on
		// return, which fills the code field.
		shadowOf(change).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		assertEquals("OBD20240002", text(change, R.id.edit_device));
		type(change, R.id.edit_password, "secret1");
		change.findViewById(R.id.but_bind).performClick();
		Phone.idleUntil(() -> change.findViewById(R.id.lay_success).getVisibility() == View.VISIBLE);
		assertTrue(device.isFinishing());
		assertEquals("OBD20240002", server.member(id).getString("deviceId"));
		assertEquals("OBD20240002", AppPreferences.getLoginMember(change).getDeviceId());
	}

	@Test
	public void boundBoxIsShownAndUnbindsOnlyWithTheLoginPassword() throws Exception {
		BackendServer server = Phone.server();
		// The assertions below need driver's member to be logged in with BOX bound and the
		// password secret1.
		int id = driver(server);
		DeviceActivity device = open(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.lay_box);
		assertEquals("设备编号：" + BOX, text(device, R.id.txt_code));
		View panel = device.findViewById(R.id.lay_glass);
		// Unbind first shows a confirmation panel; cancelling hides it again without leaving the
		// screen.
		device.findViewById(R.id.but_unbind).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		device.findViewById(R.id.txt_cancel).performClick();
		assertEquals(View.GONE, panel.getVisibility());

		device.findViewById(R.id.but_unbind).performClick();
		UnbindActivity unbind = open(device, R.id.txt_unbind);
		// A missing password is reported first; a wrong one fails and leaves the device screen
		// open.
		assertEquals("请填写登录密码", tap(unbind, R.id.but_unbind));
		type(unbind, R.id.edit_password, "wrong1");
		assertEquals("解绑失败，请重试！", tap(unbind, R.id.but_unbind));
		assertFalse(device.isFinishing());
		type(unbind, R.id.edit_password, "secret1");
		unbind.findViewById(R.id.but_unbind).performClick();
		Phone.idleUntil(() -> unbind.findViewById(R.id.lay_success).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, unbind.findViewById(R.id.lay_unbind).getVisibility());
		assertTrue(device.isFinishing());
		// After unbinding, the saved member holds an empty device id while the server's field is
		// null.
		assertEquals("", AppPreferences.getLoginMember(unbind).getDeviceId());
		assertNull(server.member(id).getString("deviceId"));
	}

	@Test
	public void unbindWithNoOneLoggedInOpensTheLogin() throws Exception {
		// No member is created or logged in, and Phone.server has reset the app's singletons, so
		// the unbind tap leads to the login screen.
		Phone.server();
		UnbindActivity unbind = Robolectric.buildActivity(UnbindActivity.class).setup().get();
		type(unbind, R.id.edit_password, "secret1");
		unbind.findViewById(R.id.but_unbind).performClick();
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
	}
}
