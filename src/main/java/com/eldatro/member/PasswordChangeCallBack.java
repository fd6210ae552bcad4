/*
 * Handles the password-change reply, reaching the screen through the PasswordSubmitListener that
 * sent the request. Either path closes the waiting dialog. Only a result of 1 counts as success:
 * it disables the captcha and submit buttons and confirms the change. Any other value, or a
 * failure, shows a retry toast.
 */
package com.eldatro.member;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class PasswordChangeCallBack extends RequestCallBack<Integer> {

	final PasswordSubmitListener submitListener;

	PasswordChangeCallBack(PasswordSubmitListener submitListener) {
		
		this.submitListener= submitListener;

	}	

	@Override
	public void onSuccess(Object obj) {
		// 取消等待框
		if(submitListener.activity.progressDialog != null) {
			submitListener.activity.progressDialog.dismiss();
		}

		int result = (int)obj;
		if (result != 1) {
			ToastUtils.show(submitListener.activity, "更改密码失败，请重试！");
			return;
		}
		submitListener.activity.codeButton.setEnabled(false);
		submitListener.activity.submitButton.setEnabled(false);
		ToastUtils.show(submitListener.activity, "密码已经更改");		

	}		

	@Override
	public void onFailure(String result) {
		// 取消等待框
		if(submitListener.activity.progressDialog != null) {
			submitListener.activity.progressDialog.dismiss();
		}
		ToastUtils.show(submitListener.activity, "更改密码失败，请重试！");	
	}		
}
