/*
 * Handles the reply to updating an existing bank card; it dismisses the progress dialog and treats
 * a result below 1 as failure.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class UpdateCardCallback extends RequestCallBack<Integer> {
    final PersonalCardActivity activity;
    private final String name;
    private final String account;

    UpdateCardCallback(PersonalCardActivity activity, String account, String name) {
        this.activity = activity;
        this.account = account;
        this.name = name;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        int id = (Integer) result;
        if (id < 1) {
            ToastUtils.showToast(activity, "保存失败，请重试！");
        } else {
            // The result is only checked, not passed on: onCardSaved gets the id of activity.card,
            // whereas SaveCardCallback passes the id the server returns.
            activity.onCardSaved(activity.card.getCardId(), account, name);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        ToastUtils.showToast(activity, "保存失败，请重试！");
    }
}
