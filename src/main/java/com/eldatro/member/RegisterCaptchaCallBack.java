/*
 * Shows the fetched captcha as the captcha button's background. A null bitmap or a failed request
 * shows a retry toast instead. Both paths first dismiss the progress dialog opened by loadCaptcha.
 */
package com.eldatro.member;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class RegisterCaptchaCallBack extends RequestCallBack<Bitmap> {

	final RegisterActivity activity;
	
	RegisterCaptchaCallBack(RegisterActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object rs) {
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
		
		Bitmap bitmap = (Bitmap) rs;
		if (bitmap == null) {
			ToastUtils.show(this.activity, "获取系统验证码失败，请重试！");
		} else {
			Drawable drawable = new BitmapDrawable(bitmap);
        	this.activity.codeButton.setBackgroundDrawable(drawable);
		}
	}

	@Override
	public void onFailure(String reason) {
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
		
		ToastUtils.show(this.activity, "获取系统验证码失败，请重试！");
	}
}
