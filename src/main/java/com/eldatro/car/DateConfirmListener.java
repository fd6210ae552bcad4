package com.eldatro.car;

import android.view.View;

/**
 * Builds a year-month-day string from the activity's DatePicker on click and hands it to
 * saveCheckupDate.
 */
class DateConfirmListener implements View.OnClickListener {
    final VehicleDateActivity activity;

    DateConfirmListener(VehicleDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // DatePicker months count from 0, hence the +1. Parts are not zero-padded, so month index
        // 2 and day 5 yield "-3-5" after the year.
        String checkupDate = activity.datePicker.getYear() + "-" + (activity.datePicker.getMonth() + 1) + "-"
                + activity.datePicker.getDayOfMonth();
        activity.saveCheckupDate(checkupDate);
    }
}
