/*
 * Tests daily sign-in as a logged-in member with two earlier days already on the backend. The
 * streak line and the star images reflect the count, a sign-in raises it and pays coins, and a
 * second attempt the same day, from a screen opened via the shop, is refused without paying again.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.ShopActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;

/** Daily sign-in: the streak, a sign-in that adds to it, and a second one the same day refused. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SigninActivityTest extends PhoneTest {

	@Test
	public void signsInOnceADayAndCountsTheStreak() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		for (int days = 2; days >= 1; days--) // signed in the two days before
			server.rows("signin", id).add(new JSONObject().fluentPut("date", LocalDate.now().minusDays(days).toString()));
		SigninActivity signin = open(personal(), R.id.lay_sign);
		// The streak is fetched asynchronously; the two seeded days give a count of 2, shown by a
		// star on img2 while img3 stays empty.
		Phone.idleUntil(() -> text(signin, R.id.txt_days).equals("已连续签到2天"));
		assertEquals(R.drawable.star, shadowOf(((ImageView) signin.findViewById(R.id.img2)).getDrawable()).getCreatedFromResId());
		assertNull(((ImageView) signin.findViewById(R.id.img3)).getDrawable());

		// Signing in raises the streak to 3, fills img3, disables the button and shows the success
		// overlay that a tap on lay_success hides.
		signin.findViewById(R.id.but_sign).performClick();
		Phone.idleUntil(() -> text(signin, R.id.txt_days).equals("已连续签到3天"));
		assertEquals(R.drawable.star, shadowOf(((ImageView) signin.findViewById(R.id.img3)).getDrawable()).getCreatedFromResId());
		assertFalse(signin.signButton.isEnabled());
		assertEquals(View.VISIBLE, signin.glassLayout.getVisibility());
		signin.findViewById(R.id.lay_success).performClick();
		assertEquals(View.GONE, signin.glassLayout.getVisibility());
		// The sign-in pays a coin row of 10 on the server.
		assertEquals("10", server.rows("coin", id).get(0).getString("amount"));

		// The second screen is opened from the shop home, so the streak is read back from the
		// server rather than kept on the first screen.
		SigninActivity again = open(Robolectric.buildActivity(ShopActivity.class).setup().get(), R.id.lay_sign);
		Phone.idleUntil(() -> text(again, R.id.txt_days).equals("已连续签到3天"));
		// The refusal comes as a toast, the button stays enabled, and the server still holds only
		// one coin row.
		assertEquals("今天已经签到过，无需重复签到！", tap(again, R.id.but_sign));
		assertTrue(again.signButton.isEnabled());
		assertEquals(1, server.rows("coin", id).size());
	}
}
