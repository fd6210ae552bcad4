/*
 * Receives the withdrawable total for CashSaleActivity. It closes the progress dialog and stores
 * the result in activity.total, then refreshes the view, or shows a no-balance toast when the
 * result is null or the request fails.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Total;
import com.eldatro.utils.ToastUtils;

class CashSaleTotalCallback extends RequestCallBack<Total> {

    final CashSaleActivity activity;

    CashSaleTotalCallback(CashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.total = (Total)obj;
        // total is assigned even when null, so updateView only ever runs with a non-null value.
        if (activity.total == null) {
            ToastUtils.showToast(activity, "没有可提现的余额");
        } else {
            activity.updateView();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showToast(activity, "没有可提现的余额");
    }
}
