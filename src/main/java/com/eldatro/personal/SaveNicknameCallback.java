/*
 * Handles the reply to a nickname change; on success it updates and persists the member, returns
 * the nickname to the screen that opened this one and closes it.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.content.Intent;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class SaveNicknameCallback extends RequestCallBack<Integer> {
    private final String nickname;
    final PersonalNameActivity activity;

    SaveNicknameCallback(PersonalNameActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        int status = (Integer) result;
        // A status below 1 keeps the screen open with a failure toast, so the user can try again.
        if (status < 1) {
            ToastUtils.showToast(activity, "保存失败，请重试！");
        } else {
            ToastUtils.showToast(activity, "信息已经保存");

            // The member is changed before saveLoginMember so that the persisted copy carries the
            // new nickname.
            activity.member.setNickname(nickname);
            AppPreferences.saveLoginMember(activity, activity.member);

            // Sent back as RESULT_OK with a "nickname" extra, which reaches the screen that
            // started this one under request code 100.
            Intent data = new Intent();
            data.putExtra("nickname", nickname);
            activity.setResult(Activity.RESULT_OK, data);

            // setResult has to come before finish, or the caller would not get the nickname.
            activity.finish();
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
