/*
 * Sign-in button handler: each click calls performSignIn on SigninActivity.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 确认签到
 *
 */
class SigninSubmitListener implements View.OnClickListener {

    final SigninActivity activity;

    SigninSubmitListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performSignIn();
    }
}
