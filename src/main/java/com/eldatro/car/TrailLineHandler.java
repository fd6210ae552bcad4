/*
 * Dispatches messages for the trail line screen. Code 100 calls logNodeCounts, and code 300 takes
 * a Remote whose content is split and passed to searchByCoordinates; other codes are ignored.
 */
package com.eldatro.car;

import android.os.Handler;
import android.os.Message;

import com.eldatro.model.Remote;

class TrailLineHandler extends Handler {
    final TrailLineActivity activity;

    TrailLineHandler(TrailLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.logNodeCounts();
                break;
            case 300:
                Remote remote = (Remote) msg.obj;
                if (remote != null && remote.getContent() != null) {
                    // content holds two values joined by '-', passed on in reverse order
                    String[] parts = remote.getContent().split("-");
                    // With fewer than two parts, such as content that has no '-', no search is
                    // made.
                    if (parts != null && parts.length >= 2) {
                        activity.searchByCoordinates(parts[1], parts[0]);
                    }
                }
                break;
        }
    }
}
