/*
 * Handles the version check reply on the settings screen. It hides the progress dialog, then
 * either offers an update through a ConfirmDialog wired to updateConfirmListener or tells the user
 * the app is current.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Version;
import com.eldatro.system.AppConfig;
import com.eldatro.utils.ConfirmDialog;
import com.eldatro.utils.ToastUtils;

/**
 * 获取版本信息回调方法
 *
 */
class PersonalSettingVersionCallback extends RequestCallBack<Version> {

    final PersonalSettingActivity activity;

    PersonalSettingVersionCallback(PersonalSettingActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onSuccess(java.lang.Object)
     */
    @Override
    public void onSuccess(Object response) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Version version = (Version) response;
        // An update is offered only when the server number is strictly greater than
        // AppConfig.appCode. For example, 5 against 6 shows the dialog, while 6 against 6 or a
        // null reply shows the up-to-date toast.
        if (version != null && AppConfig.appCode < version.getVersion()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity,
                    activity.updateConfirmListener,
                    activity.dismissListener);
            confirmDialog.showDialog(null, "检测到有新的版本，是否更新？");
        } else {
            ToastUtils.show(activity, "当前版本已经是最新版本");
        }
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onFailure(java.lang.String)
     */
    @Override
    public void onFailure(String response) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // A failed check also reports the app as current.
        ToastUtils.show(activity, "当前版本已经是最新版本");
    }
}
