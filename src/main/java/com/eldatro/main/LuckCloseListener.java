/*
 * Finishes the lucky-draw activity when the attached close view is clicked.
 */
package com.eldatro.main;

import android.view.View;

class LuckCloseListener implements android.view.View.OnClickListener {

    final LuckActivity activity;

    LuckCloseListener(LuckActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }

}
