/*
 * A broadcast receiver for the main activity. When an intent carries a Remote object under the
 * "remote" extra, it turns on the notice indicator in both the shop and personal tab activities,
 * which it finds through the tab manager. Intents without that extra are ignored.
 */
package com.eldatro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldatro.model.Remote;

class MainRemoteReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainRemoteReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        //得到消息
        Remote remote = (Remote) intent.getSerializableExtra("remote");
        if (remote != null) {
            ShopActivity shopActivity = (ShopActivity) activity.tabManager.getActivity("shop");
            shopActivity.updateNoticeIcon(true);
            PersonalActivity personalActivity = (PersonalActivity) activity.tabManager.getActivity("personal");
            personalActivity.setNoticeHighlight(true);
        }
    }

}
