/*
 * Handles the reply to a check-result request by closing the activity's progress dialog and, on
 * success, storing the Check and asking the activity to display it.
 */
package com.eldatro.car;

import com.eldatro.model.Check;
import com.eldatro.model.RequestCallBack;

/**
 * 事件回调
 */
class CheckResultCallBack extends RequestCallBack<Check> {

    final CheckResultActivity activity;

    CheckResultCallBack(CheckResultActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // The result is stored even when null, which replaces any earlier result, but showResult
        // is called only for a non-null Check.
        activity.result = (Check) result;
        if (activity.result != null) {
            activity.showResult();
        }
    }

    /**
     * On failure only the dialog is closed; the activity's result keeps its earlier value.
     */
    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
