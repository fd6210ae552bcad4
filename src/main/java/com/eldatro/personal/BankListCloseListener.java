/*
 * Back button handler for the bank list: a click finishes the bank list activity.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class BankListCloseListener implements View.OnClickListener {

    final BankListActivity activity;

    BankListCloseListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
