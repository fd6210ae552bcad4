/*
 * Handles the reply to saving a chosen brand and type for VehicleTypeActivity after closing the
 * progress dialog. A reply of exactly 1 shows the success toast, writes the brand id, the given
 * type string and the logo URL of activity.brand into the stored Vehicle, closes the
 * VehicleBrandActivity screen and then finishes this one. Null, any other number or a transport
 * failure only shows the failure toast.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class BrandSaveCallback extends RequestCallBack<Integer> {
    final VehicleTypeActivity activity;
    private final String brandType;

    BrandSaveCallback(VehicleTypeActivity activity, String brandType) {
        this.activity = activity;
        this.brandType = brandType;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // activity.brand must already be set by the time the reply arrives, because its id and
        // logo are read only on this success path.
        if (res != null && (Integer) res == 1) {
            ToastUtils.showToast(activity, "设置成功");
            // Updates the saved Vehicle (a fresh one only when none is stored), so other fields stay.
            Vehicle vehicle = AppPreferences.getVehicle(activity);
            if (vehicle == null) vehicle = new Vehicle();
            vehicle.setBrandId(activity.brand.getBrandId());
            vehicle.setBrandType(brandType);
            vehicle.setLogoUrl(activity.brand.getLogoUrl());
            AppPreferences.saveVehicle(activity, vehicle);

            ActivityStack.getInstance().finishActivity("VehicleBrandActivity");
            activity.finish();
        } else {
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
