package com.eldatro.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Finds and starts the Baidu and Gaode map apps.
 */
public class AppInstallUtils {

	private static final String BAIDU_MAP = "com.baidu.BaiduMap";
	private static final String GAODE_MAP = "com.autonavi.minimap";

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flag 0 asks for no extra package details. Only whether the package exists matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * [0] Baidu map installed, [1] Gaode map installed (1 yes, 0 no); a null package name means
	 * the app's usual one.
	 */
	public static int[] checkInstalled(Context context, String baiduPackage, String gaodePackage) {
		return new int[] {
				isAppInstalled(context, baiduPackage == null ? BAIDU_MAP : baiduPackage) ? 1 : 0,
				isAppInstalled(context, gaodePackage == null ? GAODE_MAP : gaodePackage) ? 1 : 0 };
	}

	/**
	 * Navigates to lat,lng in Baidu map; without a destination it starts its cruiser navigation.
	 */
	public static void navigateBaidu(Context context, String lat, String lng) {
		// If either coordinate is null, cruiser mode is used. Coordinates go into the URI as
		// given, without encoding.
		String uri = lat == null || lng == null ? "baidumap://map/navi/cruiser" : "baidumap://map/navi?location=" + lat + "," + lng;
		// startActivity throws when no installed app handles the URI. checkInstalled can tell
		// beforehand whether the app is present.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	/**
	 * Navigates to lat,lng in Gaode map; without a destination it just opens the app.
	 */
	public static void navigateGaode(Context context, String lat, String lng) {
		Intent intent;
		if (lat == null || lng == null) {
			intent = context.getPackageManager().getLaunchIntentForPackage(GAODE_MAP);
		} else {
			// sourceApplication carries this app's own package name. Coordinates go in unencoded,
			// as lat and lon.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + context.getPackageName() + "&lat=" + lat + "&lon=" + lng + "&dev=0"));
			// setPackage makes only Gaode map receive the intent, even if other apps handle the
			// scheme.
			intent.setPackage(GAODE_MAP);
		}
		context.startActivity(intent);
	}
}
