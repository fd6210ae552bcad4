/*
 * Builds a year-month-day birthday string from the date picker, sends it through updateBirthday
 * and slides the picker panel away.
 */
package com.eldatro.personal;

import android.view.View;

class DateConfirmListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    DateConfirmListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getMonth is zero-based, hence the +1; a single-digit month gets a leading zero, so index
        // 2 becomes "03", while the day is appended as returned.
        String month = String.valueOf(activity.datePicker.getMonth() + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }

        String birthday = activity.datePicker.getYear() + "-" +
                month + "-" +
                activity.datePicker.getDayOfMonth();

        activity.updateBirthday(birthday);
        activity.datePickerLayout.startAnimation(activity.slideDownAnimation);
        activity.datePickerLayout.setVisibility(View.GONE);
    }
}
