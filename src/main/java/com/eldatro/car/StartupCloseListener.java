/*
 * Finishes the startup list activity when the attached close view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class StartupCloseListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupCloseListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
