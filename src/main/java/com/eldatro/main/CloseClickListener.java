/*
 * Close-button handler that finishes the SystemNoticeActivity it was built with, on any click.
 */
package com.eldatro.main;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final SystemNoticeActivity activity;
	
	CloseClickListener(SystemNoticeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		activity.finish();
	}
}
