/*
 * Handles a brand list reply for VehicleBrandActivity the same way as BrandsByLetterCallback:
 * dismiss the progress dialog, then append brands and refresh, or show a toast.
 */
package com.eldatro.car;

import com.eldatro.model.CarBrand;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

import java.util.List;

class BrandsCallback extends RequestCallBack<CarBrand>
{

    final VehicleBrandActivity activity;

    BrandsCallback(VehicleBrandActivity vehiclebrandactivity)
    {
        activity = vehiclebrandactivity;
    }

    @Override
    public void onSuccess(Object obj)
    {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        List brands = (List)obj;
        // A null list shows the same toast as onFailure; an empty list adds nothing and still
        // notifies the adapter.
        if(brands == null)
        {
            ToastUtils.showMessage(activity, "\u6570\u636E\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
        } else
        {
            // Brands are appended, so results from an earlier request stay unless the list was
            // cleared first.
            activity.brands.addAll(brands);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String message)
    {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastUtils.showMessage(activity, "\u6570\u636E\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01");
    }
}
