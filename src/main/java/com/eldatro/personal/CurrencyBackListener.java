/*
 * Click listener that finishes the CurrencyActivity it holds, closing that screen on any click.
 */
package com.eldatro.personal;

import android.view.View;

class CurrencyBackListener implements View.OnClickListener {

    final CurrencyActivity activity;

    CurrencyBackListener(CurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
