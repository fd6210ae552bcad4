/*
 * Submit handler for VehicleCodeActivity: it checks the typed plate and the network, then sends
 * the city-prefixed plate code for the member and waits on VehiclePlateSaveCallback.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.api.VehicleApi;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class VehiclePlateSubmitListener implements View.OnClickListener
{

    final VehicleCodeActivity activity;

    VehiclePlateSubmitListener(VehicleCodeActivity vehiclecodeactivity)
    {
        activity = vehiclecodeactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.plateCode = activity.codeEdit.getText().toString();
        // Text shorter than three characters, such as "AB", only shows a hint and sends nothing.
        if(activity.plateCode == null || activity.plateCode.length() < 3)
            ToastUtils.showHint(activity, "\u8BF7\u586B\u5199\u8F66\u724C\u53F7");
        else
        if(!NetworkUtils.isNetworkAvailable(activity))
        {
            ToastUtils.showMessage(activity, "\u6CA1\u6709\u53EF\u7528\u7F51\u7EDC\uFF0C\u8BF7\u68C0\u67E5\uFF01");
        } else
        {
            // The prefix is written back into plateCode itself, so the callback saves the full
            // code and not just the typed part.
            activity.plateCode = activity.cityCode + activity.plateCode;
            activity.showProgress();
            VehicleApi.updateVehiclePlateCode(activity.member.getMemberId(), activity.plateCode, new VehiclePlateSaveCallback(this));
        }
    }
}
