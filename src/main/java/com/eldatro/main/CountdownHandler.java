/*
 * Handler for the shop activity. Message 300 re-renders the home page, and message 200 takes one
 * second off the countdown fields and redraws them as zero-padded text.
 */
package com.eldatro.main;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	final ShopActivity activity;

	CountdownHandler(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Posted by HomeMasterCallBack once the home data is stored on the activity.
		case 300:
			activity.renderHome();
			break;
		// Posted by CountdownTask on each tick while time remains.
		case 200:
			// One second off per tick: a field at 0 borrows from the one above it, and at 0:0:0 nothing changes.
			if (activity.seconds > 0) {
				activity.seconds--;
			} else if (activity.minutes > 0) {
				activity.minutes--;
				activity.seconds = 59;
			} else if (activity.hours > 0) {
				activity.hours--;
				activity.minutes = 59;
				activity.seconds = 59;
			}
			String hourString = String.valueOf(activity.hours);
			// Single digits get a leading zero, so 5 shows as "05"; a value of 10 or more is shown
			// as is.
			if (activity.hours < 10) {
				hourString = "0" + activity.hours;
			}
			activity.hourText.setText(hourString);

			String minuteString = String.valueOf(activity.minutes);
			if (activity.minutes < 10) {
				minuteString = "0" + activity.minutes;
			}
			activity.minuteText.setText(minuteString);

			String secondString = String.valueOf(activity.seconds);
			if (activity.seconds < 10) {
				secondString = "0" + activity.seconds;
			}
			activity.secondText.setText(secondString);
			break;
		}
	}
}
