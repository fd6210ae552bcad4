/*
 * Gives a member W coins, exchanges two coupons on the server and opens the coupon picker from an
 * order of 158.00. The test checks the picker's prompts, that a recycled row keeps each coupon's
 * own check state, and that the chosen coupon's discount reaches the pay screen.
 */
package com.eldatro.shop;

import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.Screens;
import com.eldatro.member.LoginActivityTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class TicketSelectActivityTest extends PhoneTest {

	@Test
	public void couponsWithinTheOrdersAmountComeOffWhatIsPaid() throws Exception {
		BackendServer server = Phone.server();
		int id = LoginActivityTest.loggedIn(server);
		// 388 + 28 gives the member 416 W coins, enough for both exchanges.
		post(server, "memberLuckAdd", "memberId", id, "prize", 388); // W coins won on the lucky wheel
		post(server, "memberLuckAdd", "memberId", id, "prize", 28);
		// The server answers 1 for each exchange that succeeds.
		assertEquals("1", post(server, "exchangeTicketMember", "memberId", id, "ticketId", 1)); // 5 off from 50
		assertEquals("1", post(server, "exchangeTicketMember", "memberId", id, "ticketId", 2)); // 20 off from 200
		OrderPayActivity pay = OrderSubmitActivityTest.ordered(1); // goods 2, 158.00
		pay.findViewById(R.id.lay_ticket).performClick();
		TicketSelectActivity select = Screens.follow(TicketSelectActivity.class);
		ListView tickets = select.findViewById(R.id.listView);
		// The coupons load asynchronously; the member holds two.
		Phone.idleUntil(() -> tickets.getAdapter().getCount() == 2);
		assertEquals("请选择优惠券", Screens.tap(select.findViewById(R.id.but_enter)));
		Screens.row(tickets, 0).findViewById(R.id.checkBox).performClick();
		// Row 0 is the coupon from 200, and the order's 158.00 is below that threshold, so
		// confirming is refused.
		assertEquals("所选优惠券配额超限", Screens.tap(select.findViewById(R.id.but_enter)));
		View ticked = Screens.row(tickets, 0);
		// Row 0's checked view, rebound to row 1, must show unchecked because row 1 has not been
		// checked.
		assertFalse(((CheckBox) tickets.getAdapter().getView(1, ticked, tickets).findViewById(R.id.checkBox)).isChecked()); // its view reused for coupon 2
		// Binds the view back to row 0 so that it again shows row 0's state before the next
		// clicks.
		tickets.getAdapter().getView(0, ticked, tickets);
		// This click unchecks row 0, and the next one checks row 1, the coupon of 5 off from 50.
		Screens.row(tickets, 0).findViewById(R.id.checkBox).performClick();
		Screens.row(tickets, 1).findViewById(R.id.checkBox).performClick();
		select.findViewById(R.id.but_enter).performClick();

		// The picker's result is handed to the pay screen by hand.
		shadowOf(pay).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("1张优惠券，抵扣￥5", text(pay, R.id.txt_ticket));
		// One coupon of 5 leaves 158 − 5 = 153.0 to pay.
		assertEquals("153.0", text(pay, R.id.txt_pay));
	}
}
