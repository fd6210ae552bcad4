/*
 * Flips the pending voice state between 0 and 1 and sends the request; SafetyVoiceSetCallBack then
 * applies or restores it.
 */
package com.eldatro.car;

import android.view.View;

class SafetyVoiceToggleListener implements View.OnClickListener {
    final SafetyActivity activity;

    SafetyVoiceToggleListener(SafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.voiceState == 0) {
            activity.voiceState = 1;
        } else {
            activity.voiceState = 0;
        }
        activity.requestVoice();
    }
}
