/*
 * Checks application start-up. The city from the server's IP location answer ends up in
 * preferences and on the shop tab's city label, and the push registration id set beforehand is
 * kept as the token.
 */
package com.eldatro.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.system.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import cn.jpush.android.api.JPushInterface;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class OBDApplicationTest extends PhoneTest {

	@Test
	public void startUpFindsTheCityFromTheIpLocationAndKeepsThePushId() throws Exception {
		JPushInterface.setRegistrationID("push-id-1");
		Phone.server();
		Application app = RuntimeEnvironment.getApplication();
		// The city arrives asynchronously, so preferences are polled before the label is read.
		Phone.idleUntil(() -> "深圳".equals(AppPreferences.getLocalCity(app)));
		assertEquals("深圳", Phone.text(Screens.shop(Screens.main()), R.id.txt_city));
		assertEquals("push-id-1", AppPreferences.getToken(app));
	}
}
