/*
 * Handles the reply to saving a checkup date for VehicleDateActivity. On a reply of 1 it sets the
 * date string on the activity's vehicle, creating a Vehicle if none is loaded, saves it through
 * AppPreferences and closes the screen. Null, any other reply or a failure only shows a toast and
 * keeps the screen open, so the date can be submitted again.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class CheckupSaveCallback extends RequestCallBack<Integer> {
    final VehicleDateActivity activity;
    private final String checkupDate;

    CheckupSaveCallback(VehicleDateActivity activity, String checkupDate) {
        this.activity = activity;
        this.checkupDate = checkupDate;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (res != null && (Integer) res == 1) {
            ToastUtils.showToast(activity, "保存成功");
            if (activity.vehicle == null)
                activity.vehicle = new Vehicle();
            activity.vehicle.setCheckup(checkupDate);
            AppPreferences.saveVehicle(activity, activity.vehicle);
            activity.finish();
        } else {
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
