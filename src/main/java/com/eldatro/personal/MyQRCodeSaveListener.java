/*
 * Saves the shown QR bitmap through ImageFileUtils.saveImage and shows a toast that includes the
 * path it returns.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.utils.ImageFileUtils;
import com.eldatro.utils.ToastUtils;

class MyQRCodeSaveListener implements View.OnClickListener {
	final MyQRCodeActivity activity;
	
	MyQRCodeSaveListener(MyQRCodeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		
		// Clicks made before a bitmap has been shown do nothing.
		if(activity.qrBitmap != null){
			// The file name comes from the member id, so member 42 gives "42.jpg" on every save.
			String fileName = String.valueOf(activity.currentMember.getMemberId())+".jpg";
			String path = ImageFileUtils.saveImage(activity, activity.qrBitmap, fileName);
			ToastUtils.showToast(activity, "\u5df2\u4fdd\u5b58\u5230"+path);
		}
	}
}
