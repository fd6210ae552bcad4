/*
 * Handles the reply to the plate code update sent by VehiclePlateSubmitListener, reaching
 * VehicleCodeActivity through that listener. A reply of 1 stores the activity's plateCode, which
 * already carries the city code prefix, on its Vehicle (creating one if absent), saves it to
 * AppPreferences and finishes the screen. Any other reply, or a failed request, shows the same
 * failure toast.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class VehiclePlateSaveCallback  extends RequestCallBack<Integer>
{

    final VehiclePlateSubmitListener submitListener;

    VehiclePlateSaveCallback(VehiclePlateSubmitListener vehicleplatesubmitlistener)
    {
        submitListener = vehicleplatesubmitlistener;
    }

    @Override
    public void onSuccess(Object obj)
    {
        // The dialog is dismissed before the reply is checked, so it closes on success and failure
        // alike.
        if(submitListener.activity.progressDialog != null)
            submitListener.activity.progressDialog.dismiss();
        if(obj != null && (Integer)obj == 1)
        {
            ToastUtils.showMessage(submitListener.activity, "\u4FDD\u5B58\u6210\u529F");
            if(submitListener.activity.vehicle == null)
                submitListener.activity.vehicle = new Vehicle();
            submitListener.activity.vehicle.setPlateCode(submitListener.activity.plateCode);
            AppPreferences.saveVehicle(submitListener.activity, submitListener.activity.vehicle);
            submitListener.activity.finish();
        } else
        {
            ToastUtils.showMessage(submitListener.activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
        }
    }

    @Override
    public void onFailure(String message)
    {
        if(submitListener.activity.progressDialog != null)
            submitListener.activity.progressDialog.dismiss();
        ToastUtils.showMessage(submitListener.activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
    }
}
