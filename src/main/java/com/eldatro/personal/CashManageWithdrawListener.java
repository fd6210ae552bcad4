/*
 * Validates the amount typed into the cash field and passes it to submitCash on the activity only
 * when it clears every check.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.utils.NumberUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 提交提现金额
 *
 */
class CashManageWithdrawListener implements View.OnClickListener {

    final CashManageActivity activity;

    CashManageWithdrawListener(CashManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String amountString = activity.cashEdit.getText().toString();
        if (amountString == null || !NumberUtils.isNumber(amountString)) {
            ToastUtils.show(activity, "请填写提现金额");
        } else {
            int amount = Integer.parseInt(amountString);
            // Checks run in order: below 100 first, then above activity.cash. For example, with
            // cash at 500, an amount of 80 is too low, 600 is too high, and 300 goes to
            // submitCash.
            if (amount < 100) {
                ToastUtils.show(activity, "提现金额不能低于100元");
            } else if (amount > activity.cash) {
                ToastUtils.show(activity, "您填写的提现金额超过最大限额");
            } else {
                activity.submitCash(amount);
            }
        }
    }
}
