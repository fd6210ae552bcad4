/*
 * Opens the contacts screen, SafetyLinkerActivity, from the run settings screen on click. The run
 * screen is not finished, so it stays beneath.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class SafetyRunLinkerOpenListener implements View.OnClickListener {
    final SafetyRunActivity activity;

    SafetyRunLinkerOpenListener(SafetyRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SafetyLinkerActivity.class);
        activity.startActivity(intent);
    }
}
