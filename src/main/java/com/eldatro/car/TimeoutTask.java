/*
 * Timer task that posts a single code-400 message, which CheckHandler handles by completing the
 * check.
 */
package com.eldatro.car;

import android.os.Message;

import java.util.TimerTask;

/**
 * 事件
 */
class TimeoutTask extends TimerTask {
    final CheckActivity activity;

    TimeoutTask(CheckActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // The task runs on a timer thread, so completion is passed to CheckHandler rather than run
        // here.
        Message msg = new Message();
        msg.what = 400;
        activity.handler.sendMessage(msg);
    }
}
