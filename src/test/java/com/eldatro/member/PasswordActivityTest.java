/*
 * Tests the change-password screen reached from the personal settings screen. It covers a good
 * change, after which the new password logs in, and the refusals for a logged-out member, a wrong
 * old password and a wrong captcha. open builds the settings screen, taps its password row and
 * starts PasswordActivity from the intent that tap fired. It then waits for the captcha request
 * and reads the private token field by reflection to ask the server for the matching captcha. Each
 * test logs a member in first through LoginActivityTest's helpers.
 */
package com.eldatro.member;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.member;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.personal.PersonalSettingActivity;

import java.lang.reflect.Field;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class PasswordActivityTest extends PhoneTest {

	@Test
	public void changesThePasswordFromTheSettingsScreen() throws Exception {
		BackendServer server = Phone.server();
		member(server, MOBILE, "secret1");
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		PasswordActivity password = open(server, "secret1");
		// Logging in again with newpass1 until the screen finishes shows that the server really
		// took the new password, not just that a toast appeared.
		assertEquals("密码已经更改", tap(password, R.id.but_enter));

		LoginActivity login = logIn(MOBILE, "newpass1");
		Phone.idleUntil(login::isFinishing);
	}

	@Test
	public void settingsAsksForALoginFirstAndAWrongOldPasswordOrCaptchaIsRefused() throws Exception {
		BackendServer server = Phone.server();
		PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
		settings.findViewById(R.id.lay_password).performClick();
		// With no member saved, the password row starts the login screen instead of the
		// change-password screen.
		Intent next = shadowOf(settings.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		member(server, MOBILE, "secret1");
		Phone.idleUntil(logIn(MOBILE, "secret1")::isFinishing);
		PasswordActivity password = open(server, "wrong1");
		// A wrong old password is refused first; then, with the right old password, the captcha is
		// swapped for a wrong value and gets the same refusal.
		assertEquals("更改密码失败，请重试！", tap(password, R.id.but_enter));
		type(password, R.id.edit_password0, "secret1");
		type(password, R.id.edit_code, "abcdef");
		assertEquals("更改密码失败，请重试！", tap(password, R.id.but_enter));
		// After both refusals, the server's stored password is still the original.
		assertEquals("secret1", server.member(server.memberId(MOBILE)).getString("password"));
	}

	/** From the settings screen's change-password row: old password, new password newpass1 and the captcha typed. */
	private static PasswordActivity open(BackendServer server, String old) throws Exception {
		PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
		settings.findViewById(R.id.lay_password).performClick();
		PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class,
				shadowOf(settings.getApplication()).getNextStartedActivity()).setup().get();
		// The progress dialog covers the captcha request, so the token is read only after the
		// dialog closes.
		Phone.idleUntil(() -> !password.progressDialog.isShowing());
		// token is private, so reflection makes it readable; the server keys its captcha by that
		// token.
		Field token = PasswordActivity.class.getDeclaredField("token");
		token.setAccessible(true);
		type(password, R.id.edit_password0, old);
		type(password, R.id.edit_password1, "newpass1");
		type(password, R.id.edit_code, server.captcha((String) token.get(password)));
		return password;
	}
}
