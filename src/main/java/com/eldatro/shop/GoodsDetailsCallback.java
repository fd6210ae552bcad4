/*
 * Handles the goods detail request: the progress dialog is closed in both outcomes, and a non-null
 * Goods result is handed to the activity's showPictures.
 */
package com.eldatro.shop;

import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;

class GoodsDetailsCallback extends RequestCallBack<Goods> {

    final GoodsDetailsActivity activity;

    GoodsDetailsCallback(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        Goods result = (Goods) data;
        // A null result leads to no further display.
        if (result != null) {
            activity.showPictures(result);
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failure closes the dialog without showing the user any message.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

}
