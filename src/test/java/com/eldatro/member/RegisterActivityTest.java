/*
 * Tests sign-up on the register screen opened from the login screen's register button. It covers a
 * full sign-up, the form's own checks in order, numbers already taken before the text code or
 * between text code and submit, a number changed after its code, and the privacy link. open waits
 * for the screen's first request, then types the mobile and the captcha the server holds for
 * register.token. tap then asks for a text code, fill types name, code and password, and the
 * checkbox accepts the policy before submit. server.smsCode gives the text code sent to a number.
 */
package com.eldatro.member;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.member;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import java.io.InputStream;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterActivityTest extends PhoneTest {

	@Test
	public void registersANewMemberWithCaptchaAndTextCode() throws Exception {
		BackendServer server = Phone.server();
		RegisterActivity register = open(server, MOBILE);
		assertEquals("验证码已发至您的手机", tap(register, R.id.but_get));
		// Right after a text code is sent, the get-code button is disabled.
		assertFalse(register.findViewById(R.id.but_get).isEnabled());
		fill(register, server.smsCode(MOBILE), "secret1");
		register.findViewById(R.id.checkBox).performClick();
		assertEquals("用户注册成功", tap(register, R.id.but_enter));
		assertEquals("王", server.member(server.memberId(MOBILE)).getString("nickname"));
		// After a successful sign-up the submit button is disabled as well.
		assertFalse(register.findViewById(R.id.but_enter).isEnabled());
	}

	@Test
	public void formChecksGiveTheCodesMessages() throws Exception {
		BackendServer server = Phone.server();
		RegisterActivity register = open(server, "12345678901");
		// Although it has 11 digits, this number is refused by the mobile check before any text
		// code is asked for.
		assertEquals("手机号有误", tap(register, R.id.but_get));
		type(register, R.id.edit_mobile, MOBILE);
		fill(register, "123456", "secret1");
		// A submit before any text code was requested is refused, whatever code is typed.
		assertEquals("请先获取短信验证码", tap(register, R.id.but_enter));
		assertEquals("验证码已发至您的手机", tap(register, R.id.but_get));
		String code = server.smsCode(MOBILE);
		// Picks a six-digit value that is sure to differ from the real code, whichever it is.
		type(register, R.id.edit_check, code.equals("123456") ? "654321" : "123456");
		assertEquals("您填写的短信验证码不符", tap(register, R.id.but_enter));
		type(register, R.id.edit_check, code);
		// With the right code in place, the check left is the unticked policy checkbox.
		assertEquals("请阅读并接受隐私政策", tap(register, R.id.but_enter));
	}

	@Test
	public void aMobileRegisteredAlreadyIsRefusedAtTheCodeAndAtTheSubmit() throws Exception {
		BackendServer server = Phone.server();
		member(server, MOBILE, "secret1");
		RegisterActivity register = open(server, MOBILE);
		// The get-code step already refuses a number the server knows.
		assertEquals("该手机号码已经注册", tap(register, R.id.but_get));

		// a mobile registered by someone else between the text code and the submit
		String other = "13900139000";
		type(register, R.id.edit_mobile, other);
		assertEquals("验证码已发至您的手机", tap(register, R.id.but_get));
		String code = server.smsCode(other);
		// The other number is signed up through the endpoints after its text code was sent, so
		// only the submit can find it taken.
		member(server, other, "secret2");
		fill(register, code, "secret1");
		register.findViewById(R.id.checkBox).performClick();
		assertEquals("手机号码用户已经存在！", tap(register, R.id.but_enter));
	}

	@Test
	public void aNumberChangedAfterItsTextCodeIsNotRegistered() throws Exception {
		BackendServer server = Phone.server();
		RegisterActivity register = open(server, MOBILE);
		assertEquals("验证码已发至您的手机", tap(register, R.id.but_get));
		// The code was sent for MOBILE, so submitting the changed number with it fails, and
		// memberId gives 0 because no member has that number.
		type(register, R.id.edit_mobile, "13900139000");
		fill(register, server.smsCode(MOBILE), "secret1");
		register.findViewById(R.id.checkBox).performClick();
		assertEquals("用户注册失败，请重试！", tap(register, R.id.but_enter));
		assertEquals(0, server.memberId("13900139000"));
	}

	@Test
	public void privacyLinkShowsThePolicyShippedInTheApk() throws Exception {
		Phone.server();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.txt_link).performClick();
		PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
				shadowOf(register.getApplication()).getNextStartedActivity()).setup().get();
		// The policy page comes from the APK's assets; opening register.html and reading one byte
		// shows that the file exists and is not empty.
		assertEquals("file:///android_asset/register.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
		try (InputStream page = privacy.getAssets().open("register.html")) {
			assertTrue(page.read() >= 0);
		}
	}

	/** From the login screen's 注册 button to the register screen, mobile and the captcha its picture shows typed. */
	private static RegisterActivity open(BackendServer server, String mobile) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.but_register).performClick();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
				shadowOf(login.getApplication()).getNextStartedActivity()).setup().get();
		// The progress dialog covers the captcha request, after which register.token holds the key
		// the server's captcha is stored under.
		Phone.idleUntil(() -> !register.progressDialog.isShowing());
		type(register, R.id.edit_mobile, mobile);
		type(register, R.id.edit_code, server.captcha(register.token));
		return register;
	}

	/**
	 * Leaves the mobile and captcha fields as open typed them.
	 */
	private static void fill(RegisterActivity register, String textCode, String password) {
		type(register, R.id.edit_name, "王");
		type(register, R.id.edit_check, textCode);
		type(register, R.id.edit_password, password);
	}
}
