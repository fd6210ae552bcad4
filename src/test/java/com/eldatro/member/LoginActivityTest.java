/*
 * Drives the login screen under Robolectric against the in-test BackendServer: the form checks, a
 * good and a wrong password, the update hint that a higher server version brings, and the start
 * screen's push-id registration and re-login of a saved member. Its static helpers are how the
 * other tests get a member. member signs one up through the server's captcha, text-code and
 * sign-up endpoints. logIn types into a fresh login screen and taps, and loggedIn chains the two
 * and waits for the screen to finish. tap clicks and waits for the next toast.
 */
package com.eldatro.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.StartActivity;
import com.eldatro.model.Members;
import com.eldatro.system.AppConfig;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Lazy loading lets Robolectric create the Application only when a test first asks for it.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginActivityTest extends PhoneTest {

	/**
	 * An 11-digit number that passes the login form's mobile check; the other test classes import
	 * it as their member's number.
	 */
	public static final String MOBILE = "13800138000";

	@Test
	public void formChecksGiveTheCodesMessages() throws Exception {
		Phone.server();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edit_mobile)).setText("138001");
		activity.findViewById(R.id.but_login).performClick();
		assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800138000");
		((EditText) activity.findViewById(R.id.edit_password)).setText("");
		// With a well-formed mobile and an empty password, the password check's message becomes
		// the latest toast.
		activity.findViewById(R.id.but_login).performClick();
		assertEquals("请填写登录密码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logsInWithMobileAndPassword() throws Exception {
		// member returns the server's id for this number; the saved login must carry that same id
		// and the typed password.
		int id = member(Phone.server(), MOBILE, "secret1");
		LoginActivity login = logIn(MOBILE, "secret1");
		// The screen finishes only after the server answers, so the preferences are read once
		// isFinishing turns true.
		Phone.idleUntil(login::isFinishing);
		Members saved = AppPreferences.getLoginMember(login);
		assertEquals(id, saved.getMemberId());
		assertEquals("secret1", saved.getPassword());
	}

	@Test
	public void wrongPasswordFailsAndANewerVersionKeepsTheScreenWithAHint() throws Exception {
		BackendServer server = Phone.server();
		member(server, MOBILE, "secret1");
		LoginActivity login = logIn(MOBILE, "wrong1");
		// A failed login shows a toast and saves nothing, so the wait is on the toast count rather
		// than on finishing.
		Phone.idleUntil(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("登录失败，请重试！", ShadowToast.getTextOfLatestToast());
		assertNull(AppPreferences.getLoginMember(login));

		// With the catalogue version one above AppConfig.appCode, the next good login is expected
		// to show the update hint and keep the screen open.
		server.catalogue().put("version", AppConfig.appCode + 1);
		type(login, R.id.edit_password, "secret1");
		login.findViewById(R.id.but_login).performClick();
		// The progress dialog is the latest dialog while the request runs; the wait ends when
		// another dialog replaces it, and that dialog is then cast to AlertDialog.
		Phone.idleUntil(() -> ShadowDialog.getLatestDialog() != login.progressDialog);
		AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("有新的版本更新", shadowOf(hint).getTitle());
		assertFalse(login.isFinishing());
		hint.getButton(Dialog.BUTTON_POSITIVE).performClick();
		// After the positive button is pressed, the saved member has the typed mobile and the
		// screen goes on to finish.
		assertEquals(MOBILE, AppPreferences.getLoginMember(login).getMobile());
		Phone.idleUntil(login::isFinishing);
	}

	@Test
	public void startScreenRegistersThePushIdThenLogsTheSavedMemberInAgain() throws Exception {
		// The registration id is set before StartActivity runs, so the start screen has an id to
		// send.
		JPushInterface.setRegistrationID("push-7");
		BackendServer server = Phone.server();
		Robolectric.buildActivity(StartActivity.class).setup();
		// With nobody logged in, the server records the push id against member 0;
		// Integer.valueOf(0).equals avoids unboxing a null while the request is still on its way.
		Phone.idleUntil(() -> Integer.valueOf(0).equals(server.pushMember("push-7")));

		int id = member(server, MOBILE, "secret1");
		Application app = RuntimeEnvironment.getApplication();
		// The saved member has no id and an old nickname, so the id the test waits for can only
		// come from a fresh login by mobile and password, which also brings the server's nickname.
		Members stale = new Members();
		stale.setMobile(MOBILE);
		stale.setPassword("secret1");
		stale.setNickname("旧名");
		AppPreferences.saveLoginMember(app, stale);
		Robolectric.buildActivity(StartActivity.class).setup();
		Phone.idleUntil(() -> AppPreferences.getLoginMember(app).getMemberId() == id);
		assertEquals("王", AppPreferences.getLoginMember(app).getNickname());
		assertEquals("secret1", AppPreferences.getLoginMember(app).getPassword());
		// The re-login moves the push id from member 0 to the logged-in member.
		assertEquals(Integer.valueOf(id), server.pushMember("push-7"));
	}

	/** A member made through the server's own sign-up endpoints (captcha, text code, sign-up); returns its id. */
	public static int member(BackendServer server, String mobile, String password) throws Exception {
		// The captcha is keyed by the mobile itself, so server.captcha(mobile) gives the code to
		// echo back on the next call.
		Phone.post(server, "getValidateCodeMobile", "key", mobile);
		// registerValidateCode answers with the text code, which the sign-up call then needs as
		// validateCode.
		String code = Phone.post(server, "registerValidateCode", "mobile", mobile, "key", mobile, "code", server.captcha(mobile));
		Phone.post(server, "memberRegister", "nickname", "王", "mobile", mobile, "password", password, "validateCode", code);
		return server.memberId(mobile);
	}

	/** A member signed up, then logged in on the phone through the login screen; returns its id. */
	public static int loggedIn(BackendServer server) throws Exception {
		int id = member(server, MOBILE, "secret1");
		// Waiting for the screen to finish makes sure the login is stored before callers open
		// screens that need a member.
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		return id;
	}

	/** Opens the login screen, types mobile and password and taps 登录 (the screen closes once logged in). */
	public static LoginActivity logIn(String mobile, String password) {
		// setup() takes the activity through create, start and resume, so its views exist before
		// any typing.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.edit_mobile, mobile);
		type(login, R.id.edit_password, password);
		login.findViewById(R.id.but_login).performClick();
		return login;
	}

	/**
	 * The view with this id must be an EditText, or the cast throws.
	 */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the view and returns the toast it leads to, after the server's answer where there is one. */
	public static String tap(Activity activity, int id) throws InterruptedException {
		// Counting toasts before the click lets the wait tell a new toast from an earlier one,
		// even when both carry the same text.
		int shown = ShadowToast.shownToastCount();
		activity.findViewById(id).performClick();
		Phone.idleUntil(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}
}
