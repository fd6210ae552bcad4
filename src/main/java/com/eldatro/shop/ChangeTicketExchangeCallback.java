/*
 * Handles the reply to a ticket exchange request. The progress dialog is dismissed first on both
 * paths. A result of 1 counts as success, and any other value or a failed request shows the same
 * retry toast.
 */
package com.eldatro.shop;

import com.eldatro.main.R;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class ChangeTicketExchangeCallback extends RequestCallBack<Integer> {
    final ChangeTicketActivity activity;


    ChangeTicketExchangeCallback(ChangeTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        int result = (Integer) data;
        // Any value other than 1, such as 0, counts as a failed exchange.
        if (result != 1) {
            ToastUtils.show(activity, "兑换失败，请重试！");
        } else {
            // After success the button is restyled and disabled, so it fires no further exchange
            // clicks on this screen.
            activity.changeButton.setBackgroundResource(R.drawable.corner_blue_on);
            activity.changeButton.setEnabled(false);
            ToastUtils.show(activity, "兑换成功");
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.show(activity, "兑换失败，请重试！");
    }
}
