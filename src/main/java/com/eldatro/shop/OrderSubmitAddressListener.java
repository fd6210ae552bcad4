/*
 * Opens the address list in selection mode from the order form and waits for the chosen address as
 * an activity result.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.AddressListActivity;

/**
 * 地址列表监听器
 */
class OrderSubmitAddressListener implements View.OnClickListener {

    final OrderSubmitActivity activity;


    OrderSubmitAddressListener(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressListActivity.class);
        intent.putExtra("select", 1);
        // Request code 200 identifies this result when it returns to the order activity through
        // onActivityResult.
        activity.startActivityForResult(intent, 200);
    }
}
