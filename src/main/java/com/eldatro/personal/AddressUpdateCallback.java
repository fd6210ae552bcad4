/*
 * Handles the server reply to submitting changes to an existing address. It closes the progress
 * dialog, then either shows a retry toast or sends RESULT_OK back and finishes the edit screen.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.content.Intent;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * 提交地址回调方法
 *
 */
class AddressUpdateCallback extends RequestCallBack<Integer> {

    final AddressEditActivity activity;

    AddressUpdateCallback(AddressEditActivity activity) {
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
        // Only 1 means success; any other number keeps the form open so the user can retry.
        if (returnValue != 1) {
            ToastUtils.show(activity, "保存失败，请重试！");
        } else {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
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
        // A network failure shows the same retry toast as a rejected save.
        ToastUtils.show(activity, "保存失败，请重试！");
    }
}
