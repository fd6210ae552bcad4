/*
 * Covers the WeChat entry screens. A message from WeChat toasts the extInfo of its app content,
 * and a message to be opened starts StartActivity. The pay result screen checks a paid order with
 * the server. WXAPIFactory.setTestResponse sets the answer the pay result screen receives, and the
 * @After method sets it back to null so later tests get none. The second test counts shown dialogs
 * to see whether a check runs and whether another follows.
 */
package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.wxapi.WXEntryActivity;
import com.eldatro.main.wxapi.WXPayEntryActivity;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.shop.OrderPayActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class WXEntryActivityTest extends PhoneTest {

	@After
	public void weChatAnswersNothingAgain() {
		WXAPIFactory.setTestResponse(null);
	}

	@Test
	public void aWeChatMessageShowsItsAppInfoOrOpensTheApp() throws Exception {
		Phone.server();
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		WXMediaMessage message = new WXMediaMessage();
		entry.onShowMessageFromWXReq(message); // no app content: nothing to show
		assertEquals(0, ShadowToast.shownToastCount());
		WXAppExtendObject content = new WXAppExtendObject();
		content.extInfo = "来自微信的车况分享";
		message.mediaObject = content;
		entry.onShowMessageFromWXReq(message);
		assertEquals("来自微信的车况分享", ShadowToast.getTextOfLatestToast());

		entry.onGetMessageFromWXReq(message);
		// A message that asks to open the app leads to the start screen.
		assertEquals(StartActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thePaymentCheckStopsWithItsScreenAndIsNotMadeForAClosedPayScreen() throws Exception {
		BackendServer server = Phone.server();
		int member = LoginActivityTest.loggedIn(server);
		// The order is created directly on the server with Phone.post, and its id opens the pay
		// screen as the app would.
		String orderId = Phone.post(server, "orderAdd", "memberId", member, "amount", 158, "goods", "[{\"goodsId\":2,\"goodsName\":\"机油\",\"numbers\":1}]");
		OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("orderId", orderId)).setup().get();
		WXAPIFactory.setTestResponse(BaseResp.ErrCode.ERR_OK); // paid in WeChat, not yet known to the server
		int shown = ShadowDialog.getShownDialogs().size();
		ActivityController<WXPayEntryActivity> result = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
		Phone.idleUntil(() -> ShadowDialog.getShownDialogs().size() == shown + 1); // the first check waits 3 s
		result.pause().stop().destroy(); // closed before the server has the payment: no check follows
		// Waiting 4.5 s of real time covers the 3 s before a check plus spare, so a further check,
		// had one been scheduled, would have shown its dialog.
		long end = System.currentTimeMillis() + 4500;
		Phone.idleUntil(() -> System.currentTimeMillis() > end);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

		pay.finish(); // the pay screen closed before WeChat answered: nothing to check for
		Robolectric.buildActivity(WXPayEntryActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// Idling the main looper runs anything the new pay result screen posted, and still no new
		// dialog appears.
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}
}
