/*
 * Handles the save reply for the frame code entered in VehicleCommomActivity. A reply of 1 stores
 * the activity's value as the frame code on its Vehicle, creating one if none is loaded, saves the
 * vehicle to AppPreferences and closes the screen. Anything else, including null, shows the same
 * failure toast as a failed request.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class VehicleFrameCodeSaveCallback  extends RequestCallBack<Integer>
{

    final VehicleCommomActivity activity;

    VehicleFrameCodeSaveCallback(VehicleCommomActivity vehiclecommomactivity)
    {
        activity = vehiclecommomactivity;
    }

    @Override
    public void onSuccess(Object obj)
    {
        // Dismissed before anything else, so the dialog closes on every outcome.
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if(obj != null && (Integer)obj == 1)
        {
            ToastUtils.showMessage(activity, "\u4FDD\u5B58\u6210\u529F");
            if(activity.vehicle == null)
                activity.vehicle = new Vehicle();
            activity.vehicle.setFrameCode(activity.value);
            AppPreferences.saveVehicle(activity, activity.vehicle);
            activity.finish();
        } else
        {
            ToastUtils.showMessage(activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
        }
    }

    @Override
    public void onFailure(String message)
    {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastUtils.showMessage(activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
    }
}
