/*
 * Checks the three address form fields when save is tapped, then either updates the activity's
 * existing address or saves a new one.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.utils.ToastUtils;

class AddressSaveClickListener implements View.OnClickListener {
    final AddressEditActivity activity;

    AddressSaveClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.nameEdit.getText().toString();
        String address = activity.addressEdit.getText().toString();
        String mobile = activity.mobileEdit.getText().toString();

        // The checks run in order and stop at the first failure, each with its own toast: a name
        // needs at least 1 character, an address at least 5 and a mobile number exactly 11.
        if (name == null || name.length() < 1) {
            ToastUtils.showToast(activity, "请填写收货人姓名");
        } else if (address == null || address.length() < 5) {
            ToastUtils.showToast(activity, "请填写详细地址");
        } else if (mobile == null || mobile.length() != 11) {
            ToastUtils.showToast(activity, "请填写收货人手机号码");
        } else {
            // An update happens only in modify mode 1 with an address already loaded; any other
            // case saves a new address.
            if (activity.modifyMode == 1 && activity.address != null) {
                activity.updateAddress(name, address, mobile);
            } else {
                activity.saveAddress(name, address, mobile);
            }
        }
    }
}
