/*
 * Handles the reply to saving a new bank card, whose result is the new card id; an id below 1
 * means failure, and any other id goes to onCardSaved.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class SaveCardCallback extends RequestCallBack<Integer> {
    final PersonalCardActivity activity;
    private final String name;
    private final String account;

    /**
     * Takes account before name, the same order in which onCardSaved receives them after the id.
     */
    SaveCardCallback(PersonalCardActivity activity, String account, String name) {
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
            activity.onCardSaved(id, account, name);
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
