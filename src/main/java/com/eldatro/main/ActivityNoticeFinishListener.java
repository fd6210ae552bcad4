/*
 * Closes the notice activity when the attached view is clicked, by calling its finish().
 */
package com.eldatro.main;

import android.view.View;

class ActivityNoticeFinishListener implements View.OnClickListener {

	final ActivityNoticeActivity activity;
	
	ActivityNoticeFinishListener(ActivityNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
