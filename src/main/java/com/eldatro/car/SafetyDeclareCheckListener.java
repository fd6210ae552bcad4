/*
 * On each click, sets the start button's background to one of two drawables depending on whether
 * the agreement checkbox is checked; the button's enabled state is not touched.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.main.R;

class SafetyDeclareCheckListener implements View.OnClickListener {
    final SafetyDeclareActivity activity;

    SafetyDeclareCheckListener(SafetyDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.agreeCheck.isChecked()) {
            activity.startButton.setBackgroundResource(R.drawable.button_blue);
        } else {
            activity.startButton.setBackgroundResource(R.drawable.rect_blue);
        }
    }
}
