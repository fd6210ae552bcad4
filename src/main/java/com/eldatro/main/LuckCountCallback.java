/*
 * Turns the server's count of lucky draws used today into the activity's remaining-draw state. A
 * count of 3 or more, or a negative count, only shows the used-up note. A count from 0 to 2 gives
 * 1 to 3 remaining, shows that number and enables the start button. A failed request closes the
 * dialog and shows a retry toast.
 */
package com.eldatro.main;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class LuckCountCallback extends RequestCallBack<Integer> {

    final LuckActivity activity;

    LuckCountCallback(LuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        int usedDraws = (int) object;
        if (usedDraws >= 3 || usedDraws < 0) {
            activity.notesView.setText("您今天的抽奖机会已经用完");
        } else {
            // Example: 1 used gives 3 - 1 = 2 remaining; remainingDraws holds the remaining count.
            activity.remainingDraws = 3 - usedDraws;
            if (activity.remainingDraws > 0 && activity.remainingDraws <= 3) {
                activity.notesView.setText("您今天还有 " + activity.remainingDraws
                        + " 次抽奖机会");
                activity.startButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showToast(activity, "处理失败，请重试！");

    }

}
