/*
 * Click handler that finishes the held MyQRCodeActivity, acting as its back button.
 */
package com.eldatro.personal;

import android.view.View;

class MyQRCodeBackListener implements View.OnClickListener {
	final MyQRCodeActivity activity;
	
	MyQRCodeBackListener(MyQRCodeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
