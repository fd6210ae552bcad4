/*
 * Confirm-button handler for UnbindActivity: it checks the member, the password and the network,
 * then sends the device-unbind request with the member id and typed password, passing the reply to
 * UnbindResultCallback.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

import com.eldatro.api.MemberApi;
import com.eldatro.member.LoginActivity;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class UnbindConfirmListener implements View.OnClickListener
{

    final UnbindActivity activity;

    UnbindConfirmListener(UnbindActivity unbindactivity)
    {
        activity = unbindactivity;
    }

    @Override
    public void onClick(View view)
    {
        String password = activity.passwordEdit.getText().toString();
        // With no logged-in member the login screen opens; an empty password or no network
        // shows a hint. None of these sends a request.
        if(activity.member == null)
            activity.startActivity(new Intent(activity, LoginActivity.class));
        else
        if(password.length() < 1)
            ToastUtils.showMessage(activity, "\u8BF7\u586B\u5199\u767B\u5F55\u5BC6\u7801");
        else
        if(!NetworkUtils.isNetworkAvailable(activity))
        {
            ToastUtils.showMessage(activity, "\u6CA1\u6709\u53EF\u7528\u7F51\u7EDC\uFF0C\u8BF7\u68C0\u67E5\uFF01");
        } else
        {
            // The progress dialog is shown before the request, and UnbindResultCallback dismisses
            // it on both success and failure.
            activity.showProgress();
            // Passing this listener lets the callback reach the activity through its activity
            // field.
            MemberApi.unbindDevice(activity.member.getMemberId(), password, new UnbindResultCallback(this));
        }
    }
}
