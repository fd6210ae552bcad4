/*
 * Applies countdown messages on the main thread. TIME_ADD_ONE shows the seconds left on a blue
 * background. TIME_SUB_ZERO cancels the timer, re-enables the button with a "get again" label and
 * resets countdown to 60.
 */
package com.eldatro.member;

import android.os.Handler;
import android.os.Message;

import com.eldatro.main.R;

class RegisterHandler extends Handler {

	final RegisterActivity activity;
	
	RegisterHandler(RegisterActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case RegisterActivity.TIME_SUB_ZERO:
			// Cancelling is what stops the ticks. Without it, countdown would drop below zero and
			// never reach 0 again.
			this.activity.timer.cancel();
			this.activity.sendCodeButton.setEnabled(true);
			this.activity.sendCodeButton.setText("再次获取");
			this.activity.sendCodeButton.setBackground(null);
			this.activity.countdown = 60;
			break;
		case RegisterActivity.TIME_ADD_ONE:
			this.activity.sendCodeButton.setText(this.activity.countdown + " 秒获取");
			this.activity.sendCodeButton.setBackgroundResource(R.drawable.corner_blue_on);
			break;
		}
	}
}
