/*
 * Applies the server reply to a birthday change: a status of 1 or more shows the date, stores it
 * on the member and persists that member.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class SaveBirthdayCallback extends RequestCallBack<Integer> {
    private final String birthday;
    final PersonalInfoActivity activity;

    SaveBirthdayCallback(PersonalInfoActivity activity, String birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void onSuccess(Object result) {
        int status = (Integer) result;

        // A status below 1 only shows a failure toast, so the displayed and stored birthday stay
        // unchanged.
        if (status < 1) {
            ToastUtils.showToast(activity, "保存失败，请重试！");
        } else {
            ToastUtils.showToast(activity, "信息已经保存");

            activity.birthdayText.setText(birthday);
            // The member is changed before saveLoginMember so that the persisted copy carries the
            // new birthday.
            activity.member.setBirthday(birthday);
            AppPreferences.saveLoginMember(activity, activity.member);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, "保存失败，请重试！");
    }
}
