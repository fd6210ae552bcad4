/*
 * Receives the bank list from the server, hides the progress dialog, and appends the banks to the
 * activity's list before refreshing the adapter.
 */
package com.eldatro.personal;

import com.eldatro.model.Bank;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

import java.util.List;

/**
 * 获取银行列表回调方法
 *
 */
class BankListLoadCallback extends RequestCallBack<Bank> {

    final BankListActivity activity;

    BankListLoadCallback(BankListActivity activity) {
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
        List<Bank> banks = (List<Bank>) response;
        // A null reply is treated like a failed request and shows the same retry toast.
        if (banks == null) {
            ToastUtils.show(activity, "数据获取失败，请重试！");
        } else {
            // Banks are appended without clearing first, so each successful load adds to whatever
            // rows are already there.
            activity.banks.addAll(banks);
            activity.adapter.notifyDataSetChanged();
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
        ToastUtils.show(activity, "数据获取失败，请重试！");
    }
}
