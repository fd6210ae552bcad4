package com.eldatro.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Hands the "remote" extra of each received broadcast to the service's message dispatcher.
 */
class MessageReceiver extends BroadcastReceiver {
	final MessageService service;

	MessageReceiver(MessageService paramMessageService) {
		this.service = paramMessageService;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		Log.e("fffff",
				"onReceive-----------------------" + paramIntent.getAction());
		String str = paramIntent.getStringExtra("remote");
		// The extra may be null when a broadcast lacks "remote"; it is enqueued unchanged.
		this.service.messageCenter.enqueue(str);
	}

}
