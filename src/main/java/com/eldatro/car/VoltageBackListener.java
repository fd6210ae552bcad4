package com.eldatro.car;

import android.view.View;

/**
 * Click handler that finishes VoltageActivity directly, with no request or setting change.
 */
class VoltageBackListener implements View.OnClickListener {
    final VoltageActivity activity;

    VoltageBackListener(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
