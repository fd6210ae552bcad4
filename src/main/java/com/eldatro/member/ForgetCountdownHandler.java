/*
 * Drives the countdown display on the forgot-password send-code button. It reacts to the messages
 * ForgetCountdownTask posts from its timer, so the button changes happen in handleMessage rather
 * than in the timer task.
 */
package com.eldatro.member;

import android.os.Handler;
import android.os.Message;

import com.eldatro.main.R;

class ForgetCountdownHandler extends Handler {
	
	final ForgetActivity activity;
	
	ForgetCountdownHandler(ForgetActivity activity) {

		this.activity = activity;

	}	

    public void handleMessage(Message msg) {
    	switch (msg.what) {
    	
    	case ForgetActivity.TIME_SUB_ZERO: // 时间到
    		activity.timer.cancel();
    		activity.btnSendCode.setEnabled(true);
    		activity.btnSendCode.setText("再次获取");
    		activity.btnSendCode.setBackground(null);
    		// Resetting to 60 lets the next countdown start from the full value. Because the task
    		// decrements before it reports, the first tick of a new run shows 59.
    		activity.countdown = 60;
    		
    		break;
    	case ForgetActivity.TIME_ADD_ONE: // 刷新时间
    		activity.btnSendCode.setText( activity.countdown + " 秒获取");
    		activity.btnSendCode.setBackgroundResource(R.drawable.corner_blue_on);
    		
    		break;
    	default:
    		break;
    	}
    }  
}
