/*
 * Runs on the thread that created it and turns messages from the settings download thread into
 * feedback for the user on the settings screen.
 */
package com.eldatro.personal;

import android.os.Handler;
import android.os.Message;

import com.eldatro.utils.ToastUtils;

/**
 * PersonalSettingActivity 消息处理器
 *
 */
class PersonalSettingDownloadHandler extends Handler {

    final PersonalSettingActivity activity;

    PersonalSettingDownloadHandler(PersonalSettingActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 100 is the download failure message; any other code is ignored.
            case 100:
                ToastUtils.show(activity, "下载失败，请重试！");
                break;
        }
    }
}
