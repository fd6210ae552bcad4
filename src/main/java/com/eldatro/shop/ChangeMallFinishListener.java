/*
 * Click handler that finishes the ChangeMallActivity it was built with, closing that screen.
 */
package com.eldatro.shop;

import android.view.View;

class ChangeMallFinishListener implements View.OnClickListener{

	final ChangeMallActivity activity;
	ChangeMallFinishListener(ChangeMallActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
