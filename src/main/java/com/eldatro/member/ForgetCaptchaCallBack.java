/*
 * Handles the reply to a captcha image request for the forgot-password screen. Either path closes
 * the waiting dialog. A non-null Bitmap becomes the background of btnCode, while a null image or a
 * failed request shows a retry toast.
 */
package com.eldatro.member;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class ForgetCaptchaCallBack extends RequestCallBack<Bitmap> {

	final ForgetActivity activity;

	ForgetCaptchaCallBack(ForgetActivity activity) {

		this.activity = activity;

	}	

	public void onSuccess(Object obj) {
		// 取消等待框
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		Bitmap bitmap = (Bitmap) obj;
	
		if (null == bitmap) {
			ToastUtils.show(activity, "获取系统验证码失败，请重试！");
			return; 
		}
		activity.btnCode.setBackgroundDrawable(new BitmapDrawable(bitmap));			

	}		
	
	public void onFailure(String result) {
		// 取消等待框
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		ToastUtils.show(activity, "获取系统验证码失败，请重试！");	

	}		

}
