/*
 * Opens the fault list for the current check result, passing its checkId, but only when a result
 * is loaded and reports at least one fault.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

/**
 * 事件监听类
 */
class OpenFaultListener implements View.OnClickListener {
    final CheckResultActivity activity;

    OpenFaultListener(CheckResultActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.result == null) {
            return;
        }
        // With a fault number of 0 or less there is nothing to list, so the tap does nothing.
        if (activity.result.getFaultNumber() < 1) {
            return;
        }
        Intent viewIntent = new Intent(activity, CheckFaultActivity.class);
        // CheckFaultActivity receives the check id under the "checkId" extra.
        viewIntent.putExtra("checkId", activity.result.getCheckId());
        activity.startActivity(viewIntent);
    }
}
