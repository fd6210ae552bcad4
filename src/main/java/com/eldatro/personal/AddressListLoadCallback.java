/*
 * Fills the address list screen with the server's addresses when the load request returns, and
 * hides the progress dialog on either outcome.
 */
package com.eldatro.personal;

import com.eldatro.model.Address;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * 读取服务地址回调方法
 *
 */
class AddressListLoadCallback extends RequestCallBack<Address> {

    final AddressListActivity activity;

    AddressListLoadCallback(AddressListActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onSuccess(java.lang.Object)
     */
    @Override
    public void onSuccess(Object response) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        List<Address> addresses = (List<Address>) response;
        if (addresses != null) {
            // Clearing before adding replaces the rows instead of appending, so reloading after an
            // add or edit shows no duplicates; a null reply leaves the old rows as they are.
            activity.addresses.clear();
            activity.addresses.addAll(addresses);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onFailure(java.lang.String)
     */
    @Override
    public void onFailure(String response) {
        // A failure only hides the dialog, and the rows already shown stay.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
