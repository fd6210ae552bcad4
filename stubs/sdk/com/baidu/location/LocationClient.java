/* Stand-in for the Baidu location SDK (device): no GPS here. A started client reports, on the main thread, the
   location a test or the launcher set with setLocation: at start, and again each time a new one is set. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation location;
    private static final List<LocationClient> started = new ArrayList<LocationClient>();
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();

    public LocationClient(Context context) {
    }

    /** Test/launcher hook: the device's current fix; it is reported to every started client. */
    public static void setLocation(BDLocation fix) {
        location = fix;
        for (LocationClient c : new ArrayList<LocationClient>(started)) c.report();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (!started.contains(this)) started.add(this);
        report();
    }

    public void stop() {
        started.remove(this);
    }

    public boolean isStarted() {
        return started.contains(this);
    }

    private void report() {
        final BDLocation fix = location;
        if (fix == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!isStarted()) return;
                for (BDAbstractLocationListener l : new ArrayList<BDAbstractLocationListener>(listeners))
                    l.onReceiveLocation(fix);
            }
        });
    }
}
