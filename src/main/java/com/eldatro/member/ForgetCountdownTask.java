/*
 * Timer tick for the forgot-password countdown. Each run lowers the shared activity.countdown by
 * one, then posts TIME_SUB_ZERO to activity.handler when it reaches zero, or TIME_ADD_ONE
 * otherwise.
 */
package com.eldatro.member;

import android.os.Message;

import java.util.TimerTask;

class ForgetCountdownTask extends TimerTask {
	
	final ForgetActivity activity;
	
	ForgetCountdownTask(ForgetActivity activity) {
		
		this.activity = activity;

	}	
	
	public void run() {
		activity.countdown--;
		if (activity.countdown == 0) {
			Message msg = new Message();
			msg.what = ForgetActivity.TIME_SUB_ZERO;
			activity.handler.sendMessage(msg);	
		} else {
			Message msg = new Message();
			msg.what = ForgetActivity.TIME_ADD_ONE;
			activity.handler.sendMessage(msg);	
		}
	}

}
