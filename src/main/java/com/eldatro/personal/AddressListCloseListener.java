/*
 * Back button handler for the address list: a click simply finishes the list activity and returns
 * to the previous screen.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class AddressListCloseListener implements View.OnClickListener {

    final AddressListActivity activity;

    AddressListCloseListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
