/*
 * Lists a member's coupons per tab: not used, used, and overdue. Coupons are seeded as backend
 * rows through ticket, and each tab click reloads the list, which is polled until the expected
 * coupons are in. The second test clicks two tabs in a row and checks that the answer for the tab
 * left behind does not overwrite the list.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.answered;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.personal.Centre.row;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** My coupons, by state: not used, used, overdue. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TicketActivityTest extends PhoneTest {

	@Test
	public void listsTheCouponsOfEachStateOnItsTab() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		// Seeds, in order: unused with quota 50, unused with quota 0 and an earlier expiry, used,
		// and unused but expired, which belongs on the overdue tab despite its state 0.
		ticket(server, id, 5, 50, "2099-12-31", 0);
		ticket(server, id, 50, 0, "2099-06-30", 0);
		ticket(server, id, 20, 200, "2099-12-31", 1);
		ticket(server, id, 10, 100, "2020-01-31", 0); // its time is up
		TicketActivity tickets = open(personal(), R.id.lay_ticket);
		// Only the two unused, unexpired coupons show on the first tab.
		Phone.idleUntil(() -> tickets.tickets.size() == 2);
		ListView rows = tickets.findViewById(R.id.listView);
		// The quota 0 coupon is listed first and named as having no threshold; the quota 50 one
		// names its threshold.
		assertEquals("50", text(row(rows, 0), R.id.txt_money));
		assertEquals("无门槛优惠券", text(row(rows, 0), R.id.txt_name));
		assertEquals("过期日期：2099-06-30", text(row(rows, 0), R.id.txt_date));
		assertEquals("满50元使用", text(row(rows, 1), R.id.txt_name));
		assertEquals(R.drawable.bg25, background(rows));

		// Each tab sets its own row background, bg25a for used and bg25b for overdue, and the used
		// tab also changes bottomLayout2.
		tickets.findViewById(R.id.txt_used).performClick();
		Phone.idleUntil(() -> tickets.tickets.size() == 1 && tickets.tickets.get(0).getMoney() == 20);
		assertEquals("满200元使用", text(row(rows, 0), R.id.txt_name));
		assertEquals(R.drawable.bg25a, background(rows));
		assertEquals(R.drawable.icon09, shadowOf(tickets.bottomLayout2.getBackground()).getCreatedFromResId());

		tickets.findViewById(R.id.txt_timeout).performClick();
		Phone.idleUntil(() -> tickets.tickets.size() == 1 && tickets.tickets.get(0).getMoney() == 10);
		assertEquals("过期日期：2020-01-31", text(row(rows, 0), R.id.txt_date));
		assertEquals(R.drawable.bg25b, background(rows));
	}

	@Test
	public void dropsTheLateAnswerOfTheTabLeft() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		ticket(server, id, 20, 200, "2099-12-31", 1);
		ticket(server, id, 10, 100, "2020-01-31", 0);
		TicketActivity tickets = open(personal(), R.id.lay_ticket);
		tickets.findViewById(R.id.txt_used).performClick();
		tickets.findViewById(R.id.txt_timeout).performClick(); // before the used coupons came
		// Once the pending answers have come, the list holds only the overdue coupon, so the used
		// answer that arrived late was dropped.
		answered();
		assertEquals(1, tickets.tickets.size());
		assertEquals(10, tickets.tickets.get(0).getMoney());
	}

	/** A coupon of the member's, as the server keeps it once exchanged. */
	private static void ticket(BackendServer server, int id, int money, int quota, String timeout, int state) {
		// recordId is the row count plus one, so the coupons get 1, 2, 3 in the order they are
		// added.
		server.rows("ticket", id).add(new JSONObject().fluentPut("recordId", server.rows("ticket", id).size() + 1).fluentPut("money", money)
				.fluentPut("quota", quota).fluentPut("timeout", timeout).fluentPut("state", state));
	}

	/**
	 * The resource id the first row's background was created from, which tells the tab apart.
	 */
	private static int background(ListView rows) {
		return shadowOf(row(rows, 0).findViewById(R.id.lay_bg).getBackground()).getCreatedFromResId();
	}
}
