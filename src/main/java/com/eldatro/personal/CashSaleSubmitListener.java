/*
 * Checks the amount typed into the withdrawal field when submit is clicked. The amount goes to
 * activity.submitSale only when it is numeric, at least 100 and no more than activity.cash. Every
 * other case shows a toast and sends nothing.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.utils.NumberUtils;
import com.eldatro.utils.ToastUtils;

class CashSaleSubmitListener implements View.OnClickListener {

    final CashSaleActivity activity;

    CashSaleSubmitListener(CashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String priceString = activity.cashEdit.getText().toString();
        // Empty or non-numeric text stops here with a prompt to enter an amount.
        if (priceString == null || !NumberUtils.isNumeric(priceString)) {
            ToastUtils.showToast(activity, "请填写提现金额");
            return;
        }

        int price = Integer.parseInt(priceString);
        // Amounts are whole units; for example 99 is refused and 100 up to cash is submitted.
        if (price < 100) {
            ToastUtils.showToast(activity, "提现金额不能低于100元");
        } else if (price > activity.cash) {
            ToastUtils.showToast(activity, "您填写的提现金额超过最大限额");
        } else {
            activity.submitSale(price);
        }
    }
}
