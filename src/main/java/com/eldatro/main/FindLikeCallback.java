/*
 * Handles the server reply to a like from the find screen. It always closes the progress dialog
 * first, shows the success toast only when the reply equals 1, and shows the retry toast for any
 * other reply or a failed request.
 */
package com.eldatro.main;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class FindLikeCallback extends RequestCallBack<Integer> {

    final FindActivity activity;

    FindLikeCallback(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        int res = (int) obj;
        if (res == 1) {
            ToastUtils.showToast(activity, "赞成功");
        } else {
            ToastUtils.showToast(activity, "赞失败，请重试！");
        }
    }

    @Override
    public void onFailure(String errorInfo) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showToast(activity, "赞失败，请重试！");
    }

}
