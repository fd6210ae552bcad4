/*
 * Whether the GPS location provider is switched on, per the system LocationManager; not whether a
 * fix exists.
 */
package com.eldatro.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {

	public static boolean isGpsEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
