/*
 * Handles the reply to the unbind request made by UnbindConfirmListener, reaching UnbindActivity
 * through that listener. A reply of 1 means success: the screen switches to its success panel,
 * DeviceActivity is finished through ActivityStack, and the member's device id is cleared and
 * saved. Any other reply, or a failed request, shows the same toast.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class UnbindResultCallback extends RequestCallBack<Integer>
{

    final UnbindConfirmListener unbindListener;

    UnbindResultCallback(UnbindConfirmListener unbindconfirmlistener)
    {
        unbindListener = unbindconfirmlistener;
    }

    @Override
    public void onSuccess(Object obj)
    {
        // The dialog is dismissed first, before the reply is looked at, so it closes whatever the
        // outcome.
        if(unbindListener.activity.progressDialog != null)
            unbindListener.activity.progressDialog.dismiss();
        int result = (Integer)obj;
        if(result != 1)
        {
            ToastUtils.showMessage(unbindListener.activity, "\u89E3\u7ED1\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
        } else
        {
            // The form and buttons are hidden and the success panel is shown.
            unbindListener.activity.unbindLayout.setVisibility(View.GONE);
            unbindListener.activity.buttonLayout.setVisibility(View.GONE);
            unbindListener.activity.successLayout.setVisibility(View.VISIBLE);
            ActivityStack.getInstance().finishActivity("DeviceActivity");
            // The device id is cleared before the member is saved, so the stored login member no
            // longer carries the old device.
            unbindListener.activity.member.setDeviceId("");
            AppPreferences.saveLoginMember(unbindListener.activity, unbindListener.activity.member);
        }
    }

    @Override
    public void onFailure(String message)
    {
        if(unbindListener.activity.progressDialog != null)
            unbindListener.activity.progressDialog.dismiss();
        ToastUtils.showMessage(unbindListener.activity, "\u89E3\u7ED1\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
    }
}
