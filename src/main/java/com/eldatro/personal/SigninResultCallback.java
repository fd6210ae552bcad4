/*
 * Handles the reply to a sign-in submit. It hides the progress dialog and then does one of three
 * things: reports failure, reports a repeat sign-in, or records the new day and shows the success
 * overlay.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * 签到结果回调方法
 *
 */
class SigninResultCallback extends RequestCallBack<Integer> {

    final SigninActivity activity;

    SigninResultCallback(SigninActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onSuccess(java.lang.Object)
     */
    @Override
    public void onSuccess(Object response) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Integer returnValue = (Integer) response;
        // Codes are checked in order: below 1 is failure, exactly 9 means the user already signed
        // in today, and any other value, such as 1, counts as success.
        if (returnValue < 1) {
            ToastUtils.show(activity, "签到失败，请重试！");
        } else if (returnValue == 9) {
            ToastUtils.show(activity, "今天已经签到过，无需重复签到！");
        } else {
            // Success raises the count, for example from 3 to 4, redraws the stamps, disables the
            // button, and shows the overlay with glassShown set to true.
            activity.signedDays++;
            activity.updateStamps();
            activity.signButton.setEnabled(false);
            activity.glassLayout.setVisibility(View.VISIBLE);
            activity.glassShown = true;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onFailure(java.lang.String)
     */
    @Override
    public void onFailure(String response) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.show(activity, "签到失败，请重试！");
    }
}
