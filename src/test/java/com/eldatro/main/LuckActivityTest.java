/*
 * Drives the lucky wheel through a logged-in member's three draws for the day against the
 * in-process backend. After each draw it checks the prize toast, the note on remaining chances and
 * whether the start button is enabled. The prizes read from the toasts are summed and compared
 * with the member's coin rows on the server. Opening the wheel again from the shop then shows that
 * the day's count comes from the server.
 */
package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.member.LoginActivityTest;

import java.time.Duration;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class LuckActivityTest extends PhoneTest {

	@Test
	public void threeDrawsADayEachAddingItsPrizeAsCoins() throws Exception {
		BackendServer server = Phone.server();
		int id = LoginActivityTest.loggedIn(server);
		ShopActivity shop = Screens.shop(Screens.main());
		shop.findViewById(R.id.lay_luck).performClick();
		LuckActivity luck = Screens.follow(LuckActivity.class);
		// Waiting for the enabled button gives the screen time to load the remaining draws before
		// the note is read.
		Phone.idleUntil(luck.startButton::isEnabled);
		assertEquals("您今天还有 3 次抽奖机会", luck.notesView.getText().toString());

		int won = 0;
		// left is the number of draws remaining after this one (2, 1, 0), so the third pass
		// expects the used-up note and a disabled button.
		for (int left = 2; left >= 0; left--) {
			int shown = ShadowToast.shownToastCount();
			luck.startButton.performClick();
			assertFalse(luck.startButton.isEnabled());
			// the arrow spins for 2 s, then the wheel turns to the prize drawn and the prize is claimed
			Phone.idleUntil(() -> {
				// Advancing the main looper 100 ms on each poll moves the 2 s spin and the wheel
				// turn forward in virtual time, without which no toast would appear.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return ShadowToast.shownToastCount() > shown;
			});
			// Reduces the toast to its number, so a toast for 188 yields "188". A toast of any
			// other shape stays whole and fails the next check.
			String prize = ShadowToast.getTextOfLatestToast().replaceAll("恭喜您中奖了(\\d+)W币", "$1");
			assertTrue(prize, prize.matches("18|28|68|188|388|688|888|1688"));
			won += Integer.parseInt(prize);
			assertEquals(left > 0 ? "您今天还有 " + left + " 次抽奖机会" : "您今天的抽奖机会已经用完", luck.notesView.getText().toString());
			assertEquals(left > 0, luck.startButton.isEnabled());
		}
		int coins = 0;
		// The sum equals won only if the member had no coin rows before these draws.
		for (JSONObject row : server.rows("coin", id)) coins += row.getIntValue("amount");
		assertEquals(won, coins);

		// the server counts the day's draws: the wheel opened again has none left
		shop.findViewById(R.id.lay_luck).performClick();
		LuckActivity again = Screens.follow(LuckActivity.class);
		Phone.idleUntil(() -> again.notesView.getText().toString().equals("您今天的抽奖机会已经用完"));
		assertFalse(again.startButton.isEnabled());
	}
}
