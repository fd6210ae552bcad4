/*
 * Receiver that MessageService registers: it logs each broadcast's action, reads the "remote"
 * string extra and hands it to the service's dispatcher queue, which onCreate sets before
 * registering.
 */
package com.eldatro.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MessageReceiver extends BroadcastReceiver {
	final MessageService service;

	MessageReceiver(MessageService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("fffff",
				"onReceive-----------------------" + intent.getAction());
		String message = intent.getStringExtra("remote");
		this.service.messageCenter.enqueue(message);
	}

}
