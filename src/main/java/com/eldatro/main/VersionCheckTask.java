/*
 * Timer task that posts message 300 to the start activity's handler, which then chooses between
 * the update notice and the main screen.
 */
package com.eldatro.main;

import android.os.Message;

import java.util.TimerTask;

class VersionCheckTask extends TimerTask {
	final StartActivity activity;
	
	VersionCheckTask(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
	    msg.what = 300;
	    activity.handler.sendMessage(msg);
	}
}
