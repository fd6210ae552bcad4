/*
 * Click handler that finishes the held AboutActivity, closing the about screen.
 */
package com.eldatro.personal;

import android.view.View;

class AboutFinishListener implements View.OnClickListener {
	final AboutActivity activity;
	
	AboutFinishListener(AboutActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
