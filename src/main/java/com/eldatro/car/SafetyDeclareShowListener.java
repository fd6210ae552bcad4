/*
 * Makes the declaration's overlay layout visible on click; SafetyDeclareHideListener sets it back
 * to GONE.
 */
package com.eldatro.car;

import android.view.View;

class SafetyDeclareShowListener implements View.OnClickListener {
    final SafetyDeclareActivity activity;

    SafetyDeclareShowListener(SafetyDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.glassLayout.setVisibility(View.VISIBLE);
    }
}
