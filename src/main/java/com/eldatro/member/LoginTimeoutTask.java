/*
 * Posts message 400 to activity.handler when the timer fires, which LoginHandler treats as a login
 * timeout.
 */
package com.eldatro.member;

import android.os.Message;

import java.util.TimerTask;

class LoginTimeoutTask extends TimerTask {
	
	final LoginActivity activity;
	
	LoginTimeoutTask(LoginActivity activity) {
		
		this.activity = activity;

	}	

	public void run() {
		Message msg = new Message();
		msg.what = 400; // 时间到
		activity.handler.sendMessage(msg);	
	}

}
