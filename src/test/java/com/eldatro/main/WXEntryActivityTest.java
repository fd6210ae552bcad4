package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class WXEntryActivityTest extends PhoneTest {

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
		assertEquals(StartActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
