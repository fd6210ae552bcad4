/*
 * Reads the order stored as the tapped view's tag and asks the user to confirm cancelling it.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.model.Orders;
import com.eldatro.utils.ConfirmDialog;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    CancelOrderClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kept on the activity because CancelOrderCallback later removes this same order from the
        // list; a view without a tag shows no dialog.
        activity.clickedOrder = (Orders) v.getTag();
        if (activity.clickedOrder != null) {
            new ConfirmDialog(activity, activity.cancelDialogListener, activity.dismissDialogListener)
                    .show(null, "您确定要取消该订单吗？");
        }
    }
}
