/*
 * A Handler that clears the main activity's exitPending flag on every message it receives,
 * whatever the message holds.
 */
package com.eldatro.main;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.exitPending = false;
    }

}
