/*
 * Closes the declaration screen by finishing its activity when the attached view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class SafetyDeclareCloseListener implements View.OnClickListener {
    final SafetyDeclareActivity activity;

    SafetyDeclareCloseListener(SafetyDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
