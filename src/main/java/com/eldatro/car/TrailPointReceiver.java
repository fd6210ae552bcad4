/*
 * Broadcast receiver that forwards Remote objects of message type 7 to TrailLineActivity's handler
 * as message 300, so they are processed on the handler's thread.
 */
package com.eldatro.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.eldatro.model.Remote;

class TrailPointReceiver extends BroadcastReceiver
{

    final TrailLineActivity activity;

    TrailPointReceiver(TrailLineActivity traillineactivity)
    {
        activity = traillineactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Remote remote = (Remote)intent.getSerializableExtra("remote");
        // An intent with no Remote extra, or with any other message type, is dropped.
        if(remote != null && remote.getMessageType() == 7)
        {
            Message message = new Message();
            message.what = 300;
            message.obj = remote;
            activity.handler.sendMessage(message);
        }
    }
}
