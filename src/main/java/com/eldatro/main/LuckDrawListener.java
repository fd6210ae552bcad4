/*
 * Disables the start button before playing the start animation, so a second tap cannot start
 * another draw while one is running.
 */
package com.eldatro.main;

import android.view.View;

class LuckDrawListener implements android.view.View.OnClickListener {

    final LuckActivity activity;

    LuckDrawListener(LuckActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startButton.setEnabled(false);
        activity.playStartAnimation();
    }

}
