/*
 * Receives JPush broadcasts and branches on their action. The registration id and connection
 * changes are only logged. Custom messages and received notifications have their message text
 * queued on MessageDispatcher. An opened notification starts NoticeActivity with the same extras.
 * Any exception thrown during handling is caught and ignored, so onReceive always returns
 * normally.
 */
package com.eldatro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.eldatro.car.NoticeActivity;
import com.eldatro.message.MessageDispatcher;

/**
 * 极光推送消息接收者
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Extras may be null for some broadcasts; the branches below would then throw, and the
            // catch absorbs it.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.e("dddddd","接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.e("JIGUANG-Example", "=========================接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                MessageDispatcher.getInstance().enqueue(bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.e("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.e("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                // Reads the same message key as the custom-message branch, so the queued value is
                // whatever the notification carries under that key, or null if absent.
                MessageDispatcher.getInstance().enqueue(bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                Intent i = new Intent(context, NoticeActivity.class);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This call replaces the flags set just above. NEW_TASK is needed because a
                // receiver's context is not an activity, and CLEAR_TOP finishes any activities
                // above an existing NoticeActivity in the task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            }else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.e("JIGUANG-Example", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.e("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }
}
