/*
 * Starts the purchase flow by calling the activity's purchase method when clicked.
 */
package com.eldatro.car;

import android.view.View;

class ShowBuyListener implements View.OnClickListener {
    final ShowActivity activity;

    ShowBuyListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.purchase();
    }
}
