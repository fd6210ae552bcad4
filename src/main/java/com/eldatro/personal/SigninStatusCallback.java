/*
 * Reads how many days the user has signed in, stores the count in activity.signedDays and redraws
 * the stamps from that count.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;

/**
 * 读取签到情况回调方法
 *
 */
class SigninStatusCallback extends RequestCallBack<Integer> {

    final SigninActivity activity;

    SigninStatusCallback(SigninActivity activity) {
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
        // This stored count is the base that SigninResultCallback increments after a successful
        // sign-in.
        activity.signedDays = (Integer) response;
        activity.updateStamps();
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onFailure(java.lang.String)
     */
    @Override
    public void onFailure(String response) {
        // On failure, signedDays keeps its previous value.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
