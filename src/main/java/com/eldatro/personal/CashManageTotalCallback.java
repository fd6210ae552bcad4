/*
 * Loads the withdrawable total for the cash management screen. It stores the total in
 * activity.total and redraws the screen through updateView, or tells the user there is no balance.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Total;
import com.eldatro.utils.ToastUtils;

/**
 * 获取提现金额回调方法
 *
 */
class CashManageTotalCallback extends RequestCallBack<Total> {

    final CashManageActivity activity;

    CashManageTotalCallback(CashManageActivity activity) {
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
        // The reply is stored before the null check, so a null reply also clears any total that
        // was loaded earlier.
        activity.total = (Total) response;
        if (activity.total == null) {
            ToastUtils.show(activity, "没有可提现的余额");
        } else {
            activity.updateView();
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
        // A failed request shows the same no-balance toast as an empty reply.
        ToastUtils.show(activity, "没有可提现的余额");
    }
}
