/*
 * Click handler that finishes the held HelpActivity, closing the help screen.
 */
package com.eldatro.personal;

import android.view.View;

class HelpBackListener implements View.OnClickListener {
	final HelpActivity activity;
	
	HelpBackListener(HelpActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
