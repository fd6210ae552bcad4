/*
 * Click listener that finishes the CashSaleActivity it holds, closing that screen on any click.
 */
package com.eldatro.personal;

import android.view.View;

class CashSaleBackListener implements View.OnClickListener {

    final CashSaleActivity activity;

    CashSaleBackListener(CashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
