package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Voltage;

import java.util.List;

/**
 * Passes the voltage history for VoltageActivity to showVoltages after closing the progress
 * dialog. A failure passes null instead, so showVoltages receives either a list or null.
 */
class VoltageLoadCallback extends RequestCallBack<Voltage> {
    final VoltageActivity activity;

    VoltageLoadCallback(VoltageActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // The cast is unchecked, so a null result reaches showVoltages as null, the same as on
        // failure.
        List<Voltage> result = (List<Voltage>) res;
        activity.showVoltages(result);
    }

    @Override
    public void onFailure(String error) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        activity.showVoltages(null);
    }
}
