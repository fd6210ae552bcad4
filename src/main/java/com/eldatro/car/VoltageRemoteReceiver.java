package com.eldatro.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.eldatro.model.Remote;

/**
 * Reads a serialized Remote from the broadcast's "remote" extra into activity.remote, replacing
 * the previous value even with null. When the Remote is present and its message type is 10, it
 * posts what = 300 to activity.handler. Other types are only logged.
 */
class VoltageRemoteReceiver extends BroadcastReceiver {
    final VoltageActivity activity;

    VoltageRemoteReceiver(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Message message;
        activity.remote = (Remote) intent.getSerializableExtra("remote");
        if (activity.remote != null) {
            Log.e("fffff", "onReceive--------222222---------------" + activity.remote.getContent());
            if (activity.remote.getMessageType() == 10) {
                message = new Message();
                message.what = 300;
                // The work is handed to the handler instead of being done in onReceive, so the
                // refresh runs on the handler's thread.
                activity.handler.sendMessage(message);
            }
        }
    }
}
