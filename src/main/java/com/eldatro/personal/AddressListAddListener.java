/*
 * Opens the address edit screen with no extras, as a new address, and uses the list activity's
 * requestCode so the list can react when the edit screen returns.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

/**
 * 添加地址
 *
 */
class AddressListAddListener implements View.OnClickListener {

    final AddressListActivity activity;

    AddressListAddListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressEditActivity.class);
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
