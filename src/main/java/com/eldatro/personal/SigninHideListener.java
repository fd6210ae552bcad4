/*
 * Hides the sign-in success overlay and clears glassShown, which lets SigninTouchListener stop
 * consuming touch events.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 隐藏签到成功提示框
 *
 */
class SigninHideListener implements View.OnClickListener {

    final SigninActivity activity;

    SigninHideListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.glassLayout.setVisibility(View.GONE);
        activity.glassShown = false;
    }
}
