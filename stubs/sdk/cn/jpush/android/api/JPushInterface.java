/* Stand-in for the JPush SDK (push service): no push service here; pushes reach the app as the broadcasts the
   service would send (sent by a test or the launcher). Test hook: setRegistrationID. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String registrationID = "";

    /**
     * Unlike JPush, this starts no push service.
     */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return registrationID;
    }

    /** Test/launcher hook: the id the push service would have handed out. */
    public static void setRegistrationID(String id) {
        registrationID = id == null ? "" : id;
    }
}
