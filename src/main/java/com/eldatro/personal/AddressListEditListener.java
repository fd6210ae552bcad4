/*
 * Opens the address edit screen for an existing entry, passing a modify extra of 1 together with
 * the address picked from the list.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

/**
 * 修改地址
 *
 */
class AddressListEditListener implements View.OnClickListener {

    final AddressListActivity activity;

    AddressListEditListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressEditActivity.class);
        intent.putExtra("modify", 1);
        // The clicked view's tag must hold the Integer index of its row in activity.addresses.
        intent.putExtra("address", activity.addresses.get((Integer) v.getTag()));
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
