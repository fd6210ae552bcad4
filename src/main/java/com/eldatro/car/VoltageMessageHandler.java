package com.eldatro.car;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Runs VoltageActivity's reloads on the handler's thread for the codes posted by
 * VoltageRefreshTask (200) and VoltageRemoteReceiver (300). Code 200 re-queries the voltage
 * history. Code 300 first refreshes the remote info and then re-queries the history. Other codes
 * are ignored.
 */
class VoltageMessageHandler extends Handler {
    final VoltageActivity activity;

    VoltageMessageHandler(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                Log.e("fffff", "onReceive--------222222---------------\u8d85 \u65f6\u5730\u5730\u572d");
                activity.queryVoltageHistory();
                break;
            case 300:
                activity.refreshRemoteInfo();
                activity.queryVoltageHistory();
                break;
            default:
                break;
        }
    }
}
