/*
 * Handler for the order pay screen that dispatches incoming messages on their what code and keeps
 * a reference to OrderPayActivity.
 */
package com.eldatro.shop;

import android.os.Handler;
import android.os.Message;

class OrderPayHandler extends Handler {

    final OrderPayActivity activity;

    OrderPayHandler(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        }
    }
}
