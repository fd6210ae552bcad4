/*
 * Click handler that goes from the notice screen back to MainActivity and then finishes the notice
 * screen.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

import com.eldatro.main.MainActivity;

class NoticeHomeListener implements View.OnClickListener {

	final NoticeActivity activity;

	NoticeHomeListener(NoticeActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		// CLEAR_TOP removes any activities above an existing MainActivity in the task, so the home
		// screen is not stacked a second time.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
