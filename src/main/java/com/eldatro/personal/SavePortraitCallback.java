/*
 * Handles the reply to a portrait upload, whose result is the stored image URL; it dismisses the
 * progress dialog and saves the URL on the persisted member.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class SavePortraitCallback extends RequestCallBack<String> {
    final PersonalInfoActivity activity;

    SavePortraitCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        String imageUrl = (String) result;
        // A null result or one under 10 characters counts as failure, so a short reply is never
        // stored as the portrait.
        if (imageUrl != null && imageUrl.length() >= 10) {
            ToastUtils.showToast(activity, "处理成功");

            activity.member.setPortrait(imageUrl);
            AppPreferences.saveLoginMember(activity, activity.member);
        } else {
            ToastUtils.showToast(activity, "处理失败，请重试！");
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
