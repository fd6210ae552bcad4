package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * Handles the reply to adding a new card. A returned id below 1 is failure; otherwise the new id
 * is passed to onCardSaved.
 */
class SaveCardCallback extends RequestCallBack<Integer> {
    final PersonalCardActivity activity;
    private final String cardNumber;
    private final String bankName;

    SaveCardCallback(PersonalCardActivity activity, String bankName, String cardNumber) {
        this.activity = activity;
        this.bankName = bankName;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        // Unboxing throws if result is null.
        int id = (Integer) result;
        if (id < 1) {
            ToastUtils.showToast(activity, "保存失败，请重试！");
        } else {
            activity.onCardSaved(id, bankName, cardNumber);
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
