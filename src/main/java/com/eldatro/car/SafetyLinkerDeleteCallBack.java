/*
 * Handles the reply to a contact delete request: it dismisses any progress dialog, then removes
 * the selected contact from the shown list only when the result is exactly 1.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class SafetyLinkerDeleteCallBack extends RequestCallBack<Integer> {
    final SafetyLinkerActivity activity;

    SafetyLinkerDeleteCallBack(SafetyLinkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Any result other than 1, such as 0 or 2, counts as a failure and leaves the list
        // unchanged.
        if ((Integer) data != 1) {
            ToastUtils.showMessage(activity, "删除失败，请重试！");
        } else {
            ToastUtils.showMessage(activity, "信息已经删除");
            activity.linkers.remove(activity.selectedLinker);
            activity.linkerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String message) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showMessage(activity, "删除失败，请重试！");
    }
}
