package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

/**
 * Handles the reply to saving the engine code held in VehicleCommomActivity.value. On a reply of 1
 * the code goes onto the activity's vehicle, created if absent, which is persisted through
 * AppPreferences before the screen finishes. Null, any other number and failures show the failure
 * toast and keep the screen open.
 */
class EngineCodeSaveCallback extends RequestCallBack<Integer> {
    final VehicleCommomActivity activity;

    EngineCodeSaveCallback(VehicleCommomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if(res != null && (Integer)res == 1){
            ToastUtils.showToast(activity, "保存成功");
            if(activity.vehicle == null)
                activity.vehicle = new Vehicle();
            // value is read at reply time, not when the request was sent, so it must not change
            // while the request is pending.
            activity.vehicle.setEngineCode(activity.value);
            AppPreferences.saveVehicle(activity, activity.vehicle);
            activity.finish();
        }else{
            ToastUtils.showToast(activity, "保存失败，请重试！");
        }
    }

    @Override
    public void onFailure(String error) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, "保存失败，请重试！");
    }
}
