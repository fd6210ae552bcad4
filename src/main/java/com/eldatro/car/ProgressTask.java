/*
 * Timer task that posts one code-200 progress tick to CheckActivity's handler each time it runs.
 */
package com.eldatro.car;

import android.os.Message;

import java.util.TimerTask;

/**
 * 事件
 */
class ProgressTask extends TimerTask {
    final CheckActivity activity;

    ProgressTask(CheckActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // The task runs on a timer thread, so it only posts a message and leaves all view changes
        // to CheckHandler.
        Message msg = new Message();
        msg.what = 200;
        activity.handler.sendMessage(msg);
    }
}
