/*
 * Click listener that finishes the CustomerActivity it holds, closing that screen on any click.
 */
package com.eldatro.personal;

import android.view.View;

class CustomerBackListener implements View.OnClickListener {

    final CustomerActivity activity;

    CustomerBackListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
