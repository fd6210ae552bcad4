/*
 * Tests the password reset screen, reached from the login screen with the server's picture captcha
 * typed in. One test resets by text code and then logs in with the new password. One walks the
 * refusals for an unknown mobile, a wrong captcha and a wrong text code. One calls
 * MemberApi.resetPassword directly to show the server itself keeps the old password. Codes are
 * read from the backend with captcha and smsCode, and a wrong code is built so that it always
 * differs from the real one.
 */
package com.eldatro.member;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.member;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.api.MemberApi;
import com.eldatro.main.R;
import com.eldatro.model.RequestCallBack;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class ForgetActivityTest extends PhoneTest {

	@Test
	public void resetsAForgottenPasswordByTextCodeThenLogsInWithIt() throws Exception {
		BackendServer server = Phone.server();
		// Creates the account with the old password that the reset replaces.
		member(server, MOBILE, "secret1");
		ForgetActivity forget = open(server, MOBILE);
		assertEquals("验证码已发至您的手机", tap(forget, R.id.but_get));
		// The text code the server sent is read directly from it.
		type(forget, R.id.edit_check, server.smsCode(MOBILE));
		type(forget, R.id.edit_password, "newpass1");
		assertEquals("密码已经更改", tap(forget, R.id.but_enter));

		LoginActivity login = logIn(MOBILE, "newpass1");
		// The login screen finishing shows that the new password was accepted.
		Phone.idleUntil(login::isFinishing);
	}

	@Test
	public void unknownMobileWrongCaptchaAndWrongTextCodeAreRefused() throws Exception {
		BackendServer server = Phone.server();
		member(server, MOBILE, "secret1");
		// A mobile with no account is refused when the text code is requested.
		ForgetActivity forget = open(server, "13900139000");
		assertEquals("用户不存在", tap(forget, R.id.but_get));
		type(forget, R.id.edit_mobile, MOBILE);
		// Types "111111" when the real captcha is "000000" and "000000" otherwise, so the typed
		// code never matches.
		type(forget, R.id.edit_code, server.captcha(forget.token).equals("000000") ? "111111" : "000000");
		assertEquals("验证码获取失败，或已超次数", tap(forget, R.id.but_get));
		type(forget, R.id.edit_code, server.captcha(forget.token));
		assertEquals("验证码已发至您的手机", tap(forget, R.id.but_get));
		// The same trick for the text code: "654321" or "123456", whichever differs from the real
		// one.
		type(forget, R.id.edit_check, server.smsCode(MOBILE).equals("123456") ? "654321" : "123456");
		type(forget, R.id.edit_password, "newpass1");
		assertEquals("您填写的短信验证码不符", tap(forget, R.id.but_enter));
	}

	@Test
	public void theServerRefusesAResetWithAWrongTextCode() throws Exception {
		BackendServer server = Phone.server();
		member(server, MOBILE, "secret1");
		// A one-slot array lets the anonymous callback store its answer; the slot stays null until
		// either callback runs.
		Object[] answer = {null};
		MemberApi.resetPassword(MOBILE, "newpass1", server.smsCode(MOBILE).equals("123456") ? "654321" : "123456", new RequestCallBack<Integer>() {
			@Override
			public void onSuccess(Object rs) { answer[0] = rs; }

			@Override
			public void onFailure(String msg) { answer[0] = msg; }
		});
		Phone.idleUntil(() -> answer[0] != null);
		// The refusal arrives through onSuccess as the Integer 0. A message from onFailure would
		// be a String and fail this check.
		assertEquals(0, answer[0]);
		// The stored password is still the old one.
		assertEquals("secret1", server.member(server.memberId(MOBILE)).getString("password"));
	}

	/** From the login screen's 忘记密码 button to the reset screen, mobile and the captcha its picture shows typed. */
	private static ForgetActivity open(BackendServer server, String mobile) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.but_forget).performClick();
		ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class,
				shadowOf(login.getApplication()).getNextStartedActivity()).setup().get();
		// The reset screen loads its captcha behind a progress dialog. Once the dialog closes,
		// forget.token identifies the captcha the server can be asked for.
		Phone.idleUntil(() -> !forget.progressDialog.isShowing());
		type(forget, R.id.edit_mobile, mobile);
		type(forget, R.id.edit_code, server.captcha(forget.token));
		return forget;
	}
}
