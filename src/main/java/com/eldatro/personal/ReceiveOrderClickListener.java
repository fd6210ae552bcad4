/*
 * Reads the order stored as the tapped view's tag and asks the user to confirm that its goods were
 * received.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.model.Orders;
import com.eldatro.utils.ConfirmDialog;

class ReceiveOrderClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    ReceiveOrderClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kept on the activity because ReceiveOrderCallback later removes this same order from the
        // list; a view without a tag shows no dialog.
        activity.pendingOrder = (Orders) v.getTag();
        if (activity.pendingOrder != null) {
            new ConfirmDialog(activity, activity.receiveDialogListener, activity.dismissDialogListener)
                    .show(null, "您确定已经收到订单商品吗？");
        }
    }
}
