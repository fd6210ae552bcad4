/*
 * Receives ShareSDK outcomes for sharing from MyQRCodeActivity. Only errors produce feedback, as a
 * toast on the activity.
 */
package com.eldatro.personal;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.eldatro.utils.ToastUtils;

import java.util.HashMap;

class MyQRCodeShareListener implements PlatformActionListener {
	final MyQRCodeActivity activity;
	
	MyQRCodeShareListener(MyQRCodeActivity activity){
		this.activity=activity;
	}
	
	/**
	 * Completion and cancel are silent; no toast is shown and no state changes.
	 */
	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable throwable) {
		// Every error shows the same toast, whatever the platform or throwable.
		ToastUtils.showToast(activity, "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
	}
	
}
