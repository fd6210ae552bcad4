/*
 * Finishes the shake list activity when the attached close view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class ShakeCloseListener implements View.OnClickListener {
    final ShakeActivity activity;

    ShakeCloseListener(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
