package com.eldatro.car;

import android.os.Handler;
import android.os.Message;

import com.eldatro.model.Discharge;
import com.eldatro.model.Province;

import java.util.List;

/**
 * Turns a message's list of Discharge entries into Province rows for VehicleSelectActivity. Each
 * entry's discharge id becomes a province name appended to activity.options, and the adapter is
 * refreshed once afterwards. msg.what is not checked, and a null list changes nothing.
 */
class DischargeLoadHandler extends Handler {
    final VehicleSelectActivity activity;

    DischargeLoadHandler(VehicleSelectActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        List<Discharge> list = (List<Discharge>) msg.obj;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Province province = new Province();
                province.setProvinceName(list.get(i).getDischargeId());
                activity.options.add(province);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
