/*
 * Handles the server's reply to a withdrawal request sent from CashManageActivity. On success or
 * failure it first closes the progress dialog if one exists, then turns the integer result code
 * into a confirm dialog, or into a retry toast for a failed request or an unknown code.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ConfirmDialog;
import com.eldatro.utils.ToastUtils;

class CashManageSubmitCallback extends RequestCallBack<Integer> {

    final CashManageActivity activity;

    CashManageSubmitCallback(CashManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Unboxing cast; a null result would throw a NullPointerException here.
        int what = (Integer) obj;
        ConfirmDialog dialog = new ConfirmDialog(activity);
        // Code 1 means accepted, 9 means an earlier request is still pending, and 8 means the
        // amount is above the allowed maximum.
        if (what == 1) {
            dialog.show("提现申请提交成功", "银行会在5个工作日内完成转帐处理，请耐心等待。");
            // 更新页面状态
            activity.submitButton.setEnabled(false);
            // Disabling the button and amount field keeps an accepted request from being submitted
            // again from this page.
            activity.notesText.setVisibility(View.GONE);
            activity.cashEdit.setEnabled(false);
        } else if (what == 9) {
            dialog.show(null, "您有待处理的提现申请，需要处理完成后才可提交新的提现申请");
        } else if (what == 8) {
            dialog.show(null, "申请的提现金额超过您最高可提现金额");
        } else {
            ToastUtils.showToast(activity, "提交失败，请重试！");
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showToast(activity, "提交失败，请重试！");
    }
}
