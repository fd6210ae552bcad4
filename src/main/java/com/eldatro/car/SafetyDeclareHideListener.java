/*
 * Hides the declaration's overlay layout on click with GONE, so the layout also gives up its
 * space.
 */
package com.eldatro.car;

import android.view.View;

class SafetyDeclareHideListener implements View.OnClickListener {
    final SafetyDeclareActivity activity;

    SafetyDeclareHideListener(SafetyDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.glassLayout.setVisibility(View.GONE);
    }
}
