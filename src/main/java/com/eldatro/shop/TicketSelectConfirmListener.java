/*
 * Confirm handler for ticket selection. It sums the tickets marked selected and rejects an empty
 * choice or a quota total above the order amount. Otherwise it returns the count, total value and
 * comma-joined record ids to the caller with RESULT_OK.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldatro.utils.NumberUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 确定按钮点击监听器
 */
class TicketSelectConfirmListener implements View.OnClickListener {

    final TicketSelectActivity activity;


    TicketSelectConfirmListener(TicketSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int number = 0;
        int value = 0;
        int totalQuota = 0;
        String recordId = "";
        for (int i = 0; i < activity.tickets.size(); i++) {
            if (activity.tickets.get(i).getSelected() == 1) {
                // Each id gets a leading comma, so ids 5 and 9 build ",5,9", which is trimmed
                // below to "5,9".
                recordId += "," + activity.tickets.get(i).getRecordId();
                number++;
                value += activity.tickets.get(i).getMoney();
                totalQuota += activity.tickets.get(i).getQuota();
            }
        }

        if (number == 0) {
            ToastUtils.show(activity, "请选择优惠券");
            return;
        }

        // Quotas are summed and compared with the amount as an int, so quotas 30 and 40 (total 70)
        // exceed an amount of 60.
        if (totalQuota > NumberUtils.toInt(activity.amount)) {
            ToastUtils.show(activity, "所选优惠券配额超限");
            return;
        }

        if (recordId.length() > 1) {
            recordId = recordId.substring(1);
        }

        Intent intent = new Intent();
        intent.putExtra("number", number);
        intent.putExtra("value", value);
        intent.putExtra("recordId", recordId);
        // setResult runs before finish, so the result is delivered to the activity that started
        // this one.
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
