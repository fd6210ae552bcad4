/*
 * Validates the login form and starts a login. A number shorter than 10 characters, an empty
 * password or no network each stop with a toast. Otherwise the timeout timer, the waiting dialog
 * and the login request start in that order.
 */
package com.eldatro.member;

import android.view.View;

import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class LoginClickListener implements View.OnClickListener {
	
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		
		this.activity = activity;

	}	

	public void onClick(View arg0) {
		
		String loginName = activity.mobileEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString(); 

		if (loginName.length() < 10) {
			ToastUtils.showLong(activity, "请填写正确的手机号码");
			return;
		}
		
		if (password.length() < 1) {			
			ToastUtils.showLong(activity, "请填写登录密码");
			return;
		}
		
		if (NetworkUtils.isNetworkAvailable(activity) == false) {
			ToastUtils.showLong(activity, "没有可用网络，请检查！");
			return;
		}
		
		// 显示加载框
		activity.startTimeout();
		activity.showProgress();
		
		activity.doLogin(loginName, password);			
	}

}
