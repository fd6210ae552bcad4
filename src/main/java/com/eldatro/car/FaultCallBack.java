/*
 * Handles the fault-code list request for CheckFaultActivity: it closes the progress dialog and,
 * on success, appends the returned codes to the adapter's backing list and refreshes the list
 * view.
 */
package com.eldatro.car;

import com.eldatro.model.FaultCode;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * 事件回调
 */
class FaultCallBack extends RequestCallBack<FaultCode> {
    final CheckFaultActivity activity;

    FaultCallBack(CheckFaultActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // The reply is cast to a list; a null reply leaves the list unchanged.
        List<FaultCode> data = (List<FaultCode>) res;
        if (data != null) {
            // Codes are appended rather than replacing the list, so a second successful call adds
            // its items after the first.
            activity.faults.addAll(data);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure only the dialog is closed; the list keeps what it already holds.
     */
    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
