package com.eldatro.personal;

import android.view.View;

/**
 * Shares only once a QR bitmap has been shown.
 */
class MyQRCodeRefreshListener implements View.OnClickListener {
	final MyQRCodeActivity activity;
	
	MyQRCodeRefreshListener(MyQRCodeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		if(activity.qrBitmap != null){
			activity.shareQrCode();
		}
	}
}
