package com.eldatro.personal;

import android.view.View;

/**
 * Shares only once a QR bitmap has been shown.
 */
class MyQRCodeShareClickListener implements View.OnClickListener {
	final MyQRCodeActivity activity;
	
	MyQRCodeShareClickListener(MyQRCodeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		// A tap before the bitmap exists is ignored silently, with no message.
		if(activity.qrBitmap != null){
			activity.shareQrCode();
		}
	}
}
