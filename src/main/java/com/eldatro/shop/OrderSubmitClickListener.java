/*
 * Validates the order form and then sends it. Receiver name, address and phone are checked in that
 * order, then network availability. Only after all checks pass is the progress dialog shown and
 * OrderApi.addOrder called with an OrderSubmitCallback bound to this listener.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.api.OrderApi;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 提交订单按钮点击事件监听器
 */
class OrderSubmitClickListener implements View.OnClickListener {

    final OrderSubmitActivity activity;

    OrderSubmitClickListener(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.nameText.getText().toString();
        String address = activity.addressEdit.getText().toString();
        String phone = activity.phoneText.getText().toString();

        if (name == null || name.length() < 1) {
            ToastUtils.show(activity, "请填写收货人！");
            return;
        }
        // The address needs at least 5 characters and the phone at least 7, so a 6-digit phone is
        // rejected.
        if (address == null || address.length() < 5) {
            ToastUtils.show(activity, "请填写详细的收货地址！");
            return;
        }
        if (phone == null || phone.length() < 7) {
            ToastUtils.show(activity, "请填写正确的联系电话！");
            return;
        }

        // The network is checked after the fields, so form errors are reported first even when
        // offline.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity, "没有可用网络，请检查！");
            return;
        }

        activity.showProgress();

        // The amount is sent twice in string form. Type id, member id, number, wb and goods JSON
        // come from fields the activity already holds.
        OrderApi.addOrder(activity.typeId, activity.member.getMemberId(), activity.number, String.valueOf(activity.amount), String.valueOf(activity.amount), activity.wb, address, name, phone,
                activity.goodsJson, new OrderSubmitCallback(this));

    }


}
