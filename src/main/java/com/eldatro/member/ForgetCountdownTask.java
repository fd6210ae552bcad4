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
			msg.what = 1000;
			activity.handler.sendMessage(msg);	
		} else {
			Message msg = new Message();
			msg.what = 2000;
			activity.handler.sendMessage(msg);	
		}
	}

}
