/*
 * Submit handler for VehicleCommomActivity: reads the edit text into the activity's value field,
 * checks the text and the network, then picks a save call by typeId.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class VehicleCommonSubmitListener implements View.OnClickListener
{

    final VehicleCommomActivity activity;

    VehicleCommonSubmitListener(VehicleCommomActivity vehiclecommomactivity)
    {
        activity = vehiclecommomactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.value = activity.contentEdit.getText().toString();
        // Text of only spaces counts as empty, but value keeps the untrimmed text that the save
        // callbacks later store.
        if(activity.value == null || activity.value.trim().length() < 1)
            ToastUtils.showHint(activity, activity.hint);
        else
        if(!NetworkUtils.isNetworkAvailable(activity))
            ToastUtils.showMessage(activity, "\u6CA1\u6709\u53EF\u7528\u7F51\u7EDC\uFF0C\u8BF7\u68C0\u67E5\uFF01");
        else
        if(activity.typeId == 1)
            activity.saveFrameCode();
        else
        if(activity.typeId == 2)
            activity.saveEngineCode();
        else
            activity.saveMileage();
    }
}
