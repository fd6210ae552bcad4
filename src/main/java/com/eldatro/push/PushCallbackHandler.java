/*
 * Receives the results of JPush tag, tag-check, alias and mobile-number operations and only logs
 * them. One eagerly created instance is shared through getInstance. Each of the four handlers
 * ignores its context and writes the message's text at debug level under the tag
 * PushCallbackHandler, keeping no state and acting on nothing.
 */
package com.eldatro.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送标签/别名操作结果处理（应用从不设置标签和别名，只记录日志）
 */
public class PushCallbackHandler {

    private static final PushCallbackHandler instance = new PushCallbackHandler();

    public static PushCallbackHandler getInstance() {
        return instance;
    }

    public void handleTagResult(Context context, JPushMessage message) {
        Log.d("PushCallbackHandler", "tag result: " + message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        Log.d("PushCallbackHandler", "check tag result: " + message);
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        Log.d("PushCallbackHandler", "alias result: " + message);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        Log.d("PushCallbackHandler", "mobile number result: " + message);
    }
}
