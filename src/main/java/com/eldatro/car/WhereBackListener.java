package com.eldatro.car;

import android.view.View;

/**
 * Click handler that finishes WhereActivity at once.
 */
class WhereBackListener implements View.OnClickListener {
    final WhereActivity activity;

    WhereBackListener(WhereActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
