/*
 * Handles the WeChat pay parameter request. The dialog is closed first. A non-null WechatPayParam
 * is passed to the activity's launchWechatPay, while a null result or a failed request shows the
 * same retry toast.
 */
package com.eldatro.shop;

import com.eldatro.model.RequestCallBack;
import com.eldatro.pay.WechatPayParam;
import com.eldatro.utils.ToastUtils;

class WechatPayCallback extends RequestCallBack<WechatPayParam> {

    final OrderPayActivity activity;

    WechatPayCallback(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        WechatPayParam wechatPayParam = (WechatPayParam) data;
        // A successful request with no parameters is treated like a failure.
        if (wechatPayParam == null) {
            ToastUtils.show(activity, "支付请求失败，请重试！");
        } else {
            activity.launchWechatPay(wechatPayParam);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.show(activity, "支付请求失败，请重试！");
    }
}
