/* Stand-in for MobSDK (share/sign-in service host): nothing to initialise here. */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
