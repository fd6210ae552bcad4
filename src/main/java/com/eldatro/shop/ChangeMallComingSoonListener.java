/*
 * Click handler for mall entries that are not open yet: each tap shows a coming-soon toast on the
 * mall activity and opens no screen.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.utils.ToastUtils;

class ChangeMallComingSoonListener implements View.OnClickListener {

    final ChangeMallActivity activity;

    ChangeMallComingSoonListener(ChangeMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.show(activity, "即将开放，敬请期待！");
    }
}
