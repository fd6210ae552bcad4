/*
 * Validates the bind form on click and starts one of two bind requests on the owning activity. The
 * device code, password and network checks run in that order, and only the first one that fails is
 * reported.
 */
package com.eldatro.car;

import android.util.Log;
import android.view.View;

import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class BindSubmitListener implements View.OnClickListener {
    final BindActivity activity;

    BindSubmitListener(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String password = activity.passwordEdit.getText().toString();
        String code = activity.deviceEdit.getText().toString();
        // Codes shorter than five characters are rejected, so "1234" fails and "12345" passes.
        if (code.length() < 5) {
            ToastUtils.showMessage(activity, "请填写或者扫描设备编码");
        } else if (password.length() < 1) {
            ToastUtils.showMessage(activity, "请填写登录密码");
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showMessage(activity, "没有可用网络，请检查！");
        } else {
            String token = AppPreferences.getToken(activity);
            Log.e("ddd", "token present: " + (token != null));
            activity.showProgress();
            // A null token and an empty token both fall through to bindDevice.
            if (token != null && token.length() > 0) {
                activity.bindDeviceAndRegister(code, password, token);
            } else {
                activity.bindDevice(code, password);
            }
        }
    }
}
