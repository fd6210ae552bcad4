/*
 * Receives broadcasts carrying a serialized Remote under the "remote" extra and turns them into
 * CheckHandler messages. Message type 9 becomes code 300 with no payload, and type 20 becomes code
 * 500 carrying the Remote. Every other type, and an intent with no Remote, is ignored.
 */
package com.eldatro.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.eldatro.model.Remote;

/**
 * 广播接收类
 */
class CheckRemoteReceiver extends BroadcastReceiver {

    final CheckActivity activity;

    CheckRemoteReceiver(CheckActivity act) {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the extra is missing, which the check below skips.
        Remote data = (Remote) intent.getSerializableExtra("remote");
        if (data != null) {
            Log.e("fffff", "checkResult--------222222---------------" + data.toString());
            if (data.getMessageType() == 9) {
                // sendMessage hands the work to CheckHandler's thread, so no activity state is
                // touched from the receiver.
                Message msg = new Message();
                msg.what = 300;
                activity.handler.sendMessage(msg);
            } else if (data.getMessageType() == 20) {
                Message msg = new Message();
                msg.what = 500;
                // The Remote travels as msg.obj; CheckHandler reads its content for the flameout
                // test.
                msg.obj = data;
                activity.handler.sendMessage(msg);
            }
        }
    }
}
