/*
 * Applies the reply to a sex change: a status of 1 or more shows the value, stores it on the
 * member and persists that member.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class SaveSexCallback extends RequestCallBack<Integer> {
    private final String sex;
    final PersonalInfoActivity activity;

    SaveSexCallback(PersonalInfoActivity activity, String sex) {
        this.activity = activity;
        this.sex = sex;
    }

    @Override
    public void onSuccess(Object result) {
        int status = (Integer) result;

        // A status below 1, like a request failure, only shows a toast, so the displayed and
        // stored sex stay unchanged.
        if (status < 1) {
            ToastUtils.showToast(activity, "保存失败，请重试！");
        } else {
            ToastUtils.showToast(activity, "信息已经保存");

            activity.sexText.setText(sex);
            activity.member.setSex(sex);
            AppPreferences.saveLoginMember(activity, activity.member);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, "保存失败，请重试！");
    }
}
