/*
 * Background service that links broadcasts to the shared MessageDispatcher: onCreate fetches the
 * dispatcher, then registers a MessageReceiver for the MESSAGE_ROMOTE_MASTER action, and onDestroy
 * unregisters it. onBind returns null, so the service can be started but not bound.
 */
package com.eldatro.system;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.eldatro.message.MessageDispatcher;

public class MessageService extends Service {

	MessageDispatcher messageCenter;

	@Override
	public void onCreate() {
		super.onCreate();

		this.messageCenter = MessageDispatcher.getInstance();
		registerMessageReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	private BroadcastReceiver receiver= null;
	private void registerMessageReceiver() {
		receiver = new MessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("MESSAGE_ROMOTE_MASTER");
		// From Android 13 on, the receiver is registered as not exported, so only this app's
		// broadcasts reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

}
