/*
 * Pays an order of goods 2 through WeChat Pay, using a test response in place of WeChat's answer.
 * A cancel response makes the pay result screen show its failure layout. An OK response shows
 * success only once the server reports the order as paid, and the pay screen then finishes. The
 * @After hook clears the response so later tests start with none.
 */
package com.eldatro.shop;

import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.Screens;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.main.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderPayActivityTest extends PhoneTest {

	@After
	public void weChatAnswersNothingAgain() {
		// Without this reset the last response set would leak into the next test's
		// WXPayEntryActivity.
		WXAPIFactory.setTestResponse(null);
	}

	@Test
	public void weChatsAnswerShowsACancelOrThePaymentOnceTheServerHasIt() throws Exception {
		BackendServer server = Phone.server();
		LoginActivityTest.loggedIn(server);
		OrderPayActivity pay = OrderSubmitActivityTest.ordered(1); // goods 2, 158.00
		// The amount is printed as a double, so 158.00 shows as 158.0.
		assertEquals("158.0", text(pay, R.id.txt_pay));
		pay.findViewById(R.id.but_pay).performClick();
		Screens.answered(); // the prepay is handed to WeChat, whose stand-in pays nothing

		// The response must be set before the activity is built, because setup is when the result
		// screen receives it.
		WXAPIFactory.setTestResponse(BaseResp.ErrCode.ERR_USER_CANCEL);
		WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		Phone.idleUntil(() -> cancelled.findViewById(R.id.lay_fail).getVisibility() == View.VISIBLE);
		assertEquals("支付已经取消", text(cancelled, R.id.txt_message));

		WXAPIFactory.setTestResponse(BaseResp.ErrCode.ERR_OK);
		WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		// The paid screen is already built before the order state becomes 1. The success layout
		// therefore depends on the server's state and not on WeChat's answer alone.
		server.orderState(pay.getOrderId(), 1); // WeChat Pay's notice reaches the server
		Phone.idleUntil(() -> paid.findViewById(R.id.lay_success).getVisibility() == View.VISIBLE);
		// A successful payment closes the pay screen behind it.
		assertTrue(pay.isFinishing());
	}
}
