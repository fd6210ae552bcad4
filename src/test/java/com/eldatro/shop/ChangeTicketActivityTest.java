/*
 * Exercises the exchange mall's coupon screen, first as a guest and then as a logged-in member
 * holding 188 W coins. The member exchanges the first coupon, and the test checks the server's
 * ticket rows for it. The member then opens the third coupon with the balance that is left. The
 * private helper opens a coupon by clicking its child in the mall's lay_ticket and following the
 * screen that starts.
 */
package com.eldatro.shop;

import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.Screens;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.main.ShopActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangeTicketActivityTest extends PhoneTest {

	@Test
	public void aMemberExchangesWCoinsForACouponTheBalanceCovers() throws Exception {
		BackendServer server = Phone.server();
		ShopActivity shop = Screens.shop(Screens.main());
		// No member is logged in yet, so the screen shows the log-in notice and keeps the exchange
		// button disabled.
		ChangeTicketActivity guest = ticket(shop, 0);
		assertEquals("请登录后兑换", text(guest, R.id.txt_notes2));
		assertFalse(guest.changeButton.isEnabled());

		int id = LoginActivityTest.loggedIn(server);
		post(server, "memberLuckAdd", "memberId", id, "prize", 188); // won on the lucky wheel
		ChangeTicketActivity change = ticket(shop, 0);
		// The balance arrives from the server asynchronously, so the test waits for the button to
		// enable before it reads any text.
		Phone.idleUntil(change.changeButton::isEnabled);
		assertEquals("188", text(change, R.id.txt_current));
		assertEquals("满50元使用", text(change, R.id.txt_notes));
		assertEquals("兑换成功", Screens.tap(change.changeButton));
		// After a successful exchange the button is disabled again, which stops a second tap from
		// exchanging twice.
		assertFalse(change.changeButton.isEnabled());
		// The first ticket row stored for the member records a money value of 5.
		assertEquals(5, server.rows("ticket", id).get(0).getIntValue("money"));

		ChangeTicketActivity dearer = ticket(shop, 2);
		// After the exchange 88 of the 188 coins are left, so the first coupon cost 188 − 88 =
		// 100. The test waits on the balance text because this screen's button never enables.
		Phone.idleUntil(() -> text(dearer, R.id.txt_current).equals("88"));
		assertEquals("当前W币余额不足，暂时不能兑换", text(dearer, R.id.txt_notes2));
		assertEquals("无门槛", text(dearer, R.id.txt_notes));
		assertFalse(dearer.changeButton.isEnabled());
	}

	/** a coupon of the exchange mall */
	private static ChangeTicketActivity ticket(ShopActivity shop, int index) throws InterruptedException {
		((ViewGroup) ChangeMallActivityTest.mall(shop).findViewById(R.id.lay_ticket)).getChildAt(index).performClick();
		// Takes the activity that the click started; the coupon index is the position among
		// lay_ticket's children.
		return Screens.follow(ChangeTicketActivity.class);
	}
}
