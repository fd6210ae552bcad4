/*
 * Shows a short toast from a thread that has no looper. It prepares a looper and then runs the
 * message loop on that same thread.
 */
package com.eldatro.push;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

class ToastRunnable implements Runnable {

	private final Context context;
	
	private final String text;
	
	ToastRunnable(Context context, String text) {
		this.context = context;
		this.text = text;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		Looper.loop();
	}

}
