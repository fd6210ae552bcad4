/*
 * Timer-thread tick for the send-code countdown. It lowers countdown by one and posts
 * TIME_SUB_ZERO when it reaches 0, otherwise TIME_ADD_ONE; all view changes are left to the
 * handler.
 */
package com.eldatro.member;

import android.os.Message;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {

	final RegisterActivity activity;
	
	RegisterCountdownTask(RegisterActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void run() {
		this.activity.countdown--;
		// Starting from 60, the 60th tick reaches 0 and ends the countdown.
		if (this.activity.countdown == 0) {
			Message message = new Message();
			message.what = RegisterActivity.TIME_SUB_ZERO;
			this.activity.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = RegisterActivity.TIME_ADD_ONE;
			this.activity.handler.sendMessage(message);
		}
	}
}
