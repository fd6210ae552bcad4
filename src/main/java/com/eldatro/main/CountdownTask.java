/*
 * Timer tick for the shop countdown. While any field is nonzero it posts message 200 to the
 * activity's handler; at 0:0:0 it sets timeExpired, then cancels and clears the timer.
 */
package com.eldatro.main;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final ShopActivity activity;

	CountdownTask(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.hours == 0 && activity.minutes == 0 && activity.seconds == 0) {
			activity.timeExpired = true;
			activity.countdownTimer.cancel();
			activity.countdownTimer = null;
		}
		else
		{
			Message msg = new Message();
			msg.what = 200;
			activity.handler.sendMessage(msg);
		}
	}
}
