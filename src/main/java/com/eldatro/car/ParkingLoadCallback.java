package com.eldatro.car;

import com.eldatro.model.Parking;
import com.eldatro.model.RequestCallBack;

/**
 * Stores the parking record fetched for WhereActivity and asks the activity to display it. A null
 * result leaves activity.parking unchanged. A failure only closes the progress dialog, with no
 * toast, so the screen stays as it was.
 */
class ParkingLoadCallback extends RequestCallBack<Parking> {
    final WhereActivity activity;

    ParkingLoadCallback(WhereActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (res != null) {
            // The record is stored on the activity before showParkingInfo runs, so that method can
            // read it from activity.parking.
            activity.parking = (Parking) res;
            if (activity.parking != null) {
                activity.showParkingInfo();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
    }
}
