package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
	public void manifestApplicationStartsAndKeepsThePushId() throws Exception {
		JPushInterface.setRegistrationID("push-id-1");
		Phone.server();
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof OBDApplication);
		assertSame(app, OBDApplication.getInstance());
		assertEquals("push-id-1", AppPreferences.getToken(app));
	}
}
