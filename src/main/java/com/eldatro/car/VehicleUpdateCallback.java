/*
 * Handles the reply to a start/stop update for VehicleActivity and holds the option chosen at
 * construction. On a reply of 1 it stores the option on the vehicle (creating one if needed),
 * saves it and shows the matching label; otherwise it shows a failure toast.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class VehicleUpdateCallback extends RequestCallBack<Integer>
{

    final VehicleActivity activity;
    private final int startStop;

    VehicleUpdateCallback(VehicleActivity vehicleactivity, int option)
    {
        activity = vehicleactivity;
        startStop = option;
    }

    @Override
    public void onSuccess(Object obj)
    {
        // Unlike the other save callbacks, no progress dialog is dismissed here.
        if(obj != null && (Integer)obj == 1)
        {
            ToastUtils.showMessage(activity, "\u4FDD\u5B58\u6210\u529F");
            if(activity.vehicle == null)
                activity.vehicle = new Vehicle();
            activity.vehicle.setStartstop(this.startStop);
            AppPreferences.saveVehicle(activity, activity.vehicle);
            // The saved option indexes startStopOptions; for example, option 1 shows the array's
            // second entry.
            activity.startStopText.setText(activity.startStopOptions[activity.vehicle.getStartstop()]);
        } else
        {
            ToastUtils.showMessage(activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
        }
    }

    @Override
    public void onFailure(String message)
    {
        ToastUtils.showMessage(activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
    }
}
