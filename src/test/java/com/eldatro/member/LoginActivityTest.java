package com.eldatro.member;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.eldatro.Phone;
import com.eldatro.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginActivityTest {

	@Test
	public void formChecksGiveTheCodesMessages() throws Exception {
		Phone.server();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edit_mobile)).setText("138001");
		activity.findViewById(R.id.but_login).performClick();
		assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800138000");
		((EditText) activity.findViewById(R.id.edit_password)).setText("");
		activity.findViewById(R.id.but_login).performClick();
		assertEquals("请填写登录密码", ShadowToast.getTextOfLatestToast());
	}
}
