/*
 * Runs the contact deletion on the activity only when the confirm dialog's positive button is
 * pressed; other buttons do nothing.
 */
package com.eldatro.car;

import android.content.DialogInterface;

class SafetyLinkerDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SafetyLinkerActivity activity;

    SafetyLinkerDeleteConfirmListener(SafetyLinkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            activity.deleteLinker();
        }
    }
}
