/*
 * Validates the password-change form and sends it. The old password needs at least 3 characters,
 * the new one at least 6, the captcha exactly 6, and a network must be available; the first failed
 * check shows a toast and stops. Otherwise the waiting dialog opens and MemberApi.changePassword
 * runs with the member's id, answered through PasswordChangeCallBack.
 */
package com.eldatro.member;

import android.view.View;

import com.eldatro.api.MemberApi;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class PasswordSubmitListener implements View.OnClickListener {

	final PasswordActivity activity;

	PasswordSubmitListener(PasswordActivity activity) {

		this.activity = activity;

	}	

	@Override
	public void onClick(View v) {
		String oldPassword = activity.oldPasswordEdit.getText().toString();
		String newPassword = activity.newPasswordEdit.getText().toString();
		String code = activity.codeEdit.getText().toString();

		if (oldPassword == null || oldPassword.length() < 3) {
			ToastUtils.show(activity, "请填写原来的登录密码");
			return;
		}
		if (newPassword == null || newPassword.length() < 6) {
			ToastUtils.show(activity, "请填写不小于6位的密码");
			return;
		}
		if (code == null || code.length() != 6) {
			ToastUtils.show(activity, "您填写系统验证码");
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			ToastUtils.show(activity, "网络连接失败，请检查网络！");
			return;
		}
		// 等待
		activity.showProgress();

		MemberApi.changePassword(activity.member.getMemberId(), oldPassword, newPassword, code, new PasswordChangeCallBack(this));		
	}
}
