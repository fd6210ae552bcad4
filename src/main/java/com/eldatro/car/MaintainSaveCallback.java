package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

/**
 * Handles the reply to saving the maintain choice from VehicleSelectActivity. A reply of exactly 1
 * stores activity.selected as the vehicle's maintain value, creating a Vehicle if none is loaded,
 * saves it via AppPreferences and finishes the screen. A null reply, another code or a transport
 * failure only shows the failure toast.
 */
class MaintainSaveCallback extends RequestCallBack<Integer> {
    final VehicleSelectActivity activity;

    MaintainSaveCallback(VehicleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if(res != null && (Integer)res == 1){
            ToastUtils.showToast(activity, "设置成功");
            if(activity.vehicle == null)
                activity.vehicle = new Vehicle();
            // selected is read here when the reply comes back, so the selection made before the
            // request must still be in place.
            activity.vehicle.setMaintain(activity.selected);
            AppPreferences.saveVehicle(activity, activity.vehicle);
            activity.finish();
        }else{
            ToastUtils.showToast(activity, "设置失败，请重试！");
        }
    }

    @Override
    public void onFailure(String error) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, "设置失败，请重试！");
    }
}
