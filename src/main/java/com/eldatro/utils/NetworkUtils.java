/*
 * Two connectivity checks made through system services.
 */
package com.eldatro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

	/**
	 * True when the active network is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, the info is null, which gives false.
		return info != null && info.isConnected();
	}

	/**
	 * Tells only whether the Wi-Fi radio is on, not whether it is connected; the service comes
	 * from the application context.
	 */
	public static boolean isWifiEnabled(Context context) {
		WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return manager.isWifiEnabled();
	}
}
