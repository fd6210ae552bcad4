/*
 * Handles the server's reply to a withdrawal submitted from CashSaleActivity. It closes any open
 * progress dialog, then maps the integer result code to a confirm dialog. A failed request or an
 * unrecognised code gets a retry toast instead.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ConfirmDialog;
import com.eldatro.utils.ToastUtils;

class CashSaleSubmitCallback extends RequestCallBack<Integer> {

    final CashSaleActivity activity;

    CashSaleSubmitCallback(CashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // A null result cannot be unboxed and throws a NullPointerException here.
        int what = (Integer) obj;
        ConfirmDialog dialog = new ConfirmDialog(activity);
        // 1 is accepted, 9 is a pending earlier request, 8 is an amount above the permitted
        // maximum.
        if (what == 1) {
            dialog.show("提现申请提交成功", "银行会在5个工作日内完成转帐处理，请耐心等待。");
            // 更新页面状态
            activity.submitButton.setEnabled(false);
            // Locking the form after acceptance stops the same withdrawal from being sent twice.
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
