/*
 * Handles the reply to the QR code request for MyQRCodeActivity. The dialog is dismissed either
 * way. A usable URL string goes to showQrCode; anything else shows the same toast as a failure.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class MyQRCodeRequestCallBack extends RequestCallBack<String> {
	final MyQRCodeActivity activity;
	
	MyQRCodeRequestCallBack(MyQRCodeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object body) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		String url = (String)body;
		// The length is taken after trimming, so "  abc  " counts as 3 characters and is rejected.
		// A null result is rejected as well.
		if(url!=null && url.trim().length()>=10){
			activity.showQrCode(url);
		}else{
			ToastUtils.showToast(activity, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
		}
	}

	@Override
	public void onFailure(String error) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		ToastUtils.showToast(activity, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
	}
	
}
