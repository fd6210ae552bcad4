/*
 * Handles the server reply to claiming a lucky-draw prize, closing the progress dialog first. A
 * reply of 1 toasts the amount won, uses up one draw, and updates the notes text and start button.
 * Any other reply, or a failed request, shows the used-up note and disables the button.
 */
package com.eldatro.main;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class LuckAwardCallback extends RequestCallBack<Integer> {

    final LuckActivity activity;

    private final int prize;

    LuckAwardCallback(LuckActivity activity, int prize) {
        this.activity = activity;
        this.prize = prize;
    }

    @Override
    public void onSuccess(Object object) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        int result = (int) object;
        if (result == 1) {
            ToastUtils.showToast(activity, "恭喜您中奖了" + this.prize + "W币");
            // Example: 2 remaining becomes 1, so the button is turned back on. 1 remaining becomes
            // 0, and the button stays off.
            activity.remainingDraws--;
            if (activity.remainingDraws <= 0) {
                activity.notesView.setText("您今天的抽奖机会已经用完");
                activity.startButton.setEnabled(false);
            } else {
                activity.notesView.setText("您今天还有 "
                        + activity.remainingDraws + " 次抽奖机会");
                activity.startButton.setEnabled(true);
            }
        } else {
            activity.notesView.setText("您今天的抽奖机会已经用完");
            activity.startButton.setEnabled(false);
        }
    }

    @Override
    public void onFailure(String errorInfo) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.notesView.setText("您今天的抽奖机会已经用完");
        activity.startButton.setEnabled(false);
    }

}
