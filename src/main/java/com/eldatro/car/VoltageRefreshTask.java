package com.eldatro.car;

import android.os.Message;

import java.util.TimerTask;

/**
 * The task runs on the Timer's background thread, so it does not call the activity itself. It
 * posts a message with what = 200 to activity.handler, which then handles it on the handler's own
 * thread.
 */
class VoltageRefreshTask extends TimerTask {
    final VoltageActivity activity;

    VoltageRefreshTask(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 200;
        activity.handler.sendMessage(message);
    }
}
