/*
 * Receives the car type list for VehicleTypeActivity, casts the untyped result to a list, appends
 * it to activity.carTypes and tells typeAdapter to redraw. A null list or a failure shows a
 * load-error toast and leaves the list as it was.
 */
package com.eldatro.car;

import com.eldatro.model.CarType;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

import java.util.List;

class CarTypeLoadCallback extends RequestCallBack<CarType> {
    final VehicleTypeActivity activity;

    CarTypeLoadCallback(VehicleTypeActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object res) {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        List<CarType> list = (List<CarType>)res;
        if(list == null){
            ToastUtils.showToast(activity, "数据加载失败，请重试！");
        }else{
            // Entries are added after whatever carTypes already holds. An empty list adds nothing
            // but still triggers a redraw.
            activity.carTypes.addAll(list);
            activity.typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String error) {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, "数据加载失败，请重试！");
    }
}
