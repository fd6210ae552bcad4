/*
 * Reports the outcome of a ShareSDK share started from the find screen. A completed share shows a
 * success toast, an error shows a toast asking the user to retry, and a cancel shows nothing.
 */
package com.eldatro.main;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import com.eldatro.utils.ToastUtils;

import java.util.HashMap;

class FindShareListener implements PlatformActionListener {

    final FindActivity activity;

    FindShareListener(FindActivity activity) {
        this.activity = activity;
    }

    public void onCancel(Platform platform, int action) {

    }

    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        ToastUtils.showToast(activity, "分享成功");
    }

    public void onError(Platform platform, int action, Throwable t) {
        ToastUtils.showToast(activity, "分享失败，请重试！");
    }

}
