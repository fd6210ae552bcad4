/*
 * Static helpers that save and read app settings in one private SharedPreferences file. Member,
 * vehicle and card objects are stored as JSON text through fastjson and parsed back on read; city,
 * coordinates and token are plain strings, and the update flag is an int. Each save writes with
 * commit, which blocks until the write finishes, and every exception is swallowed, so a failed
 * save is silent and a failed read returns the getter's fallback value.
 */
package com.eldatro.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.eldatro.model.Card;
import com.eldatro.model.Members;
import com.eldatro.model.Vehicle;

public class AppPreferences {

	/**
	 * Every key below lives in this one file, so saving under a key replaces its previous value.
	 */
	private static String prefsName = "obd_app_message";

	public static void saveLoginMember(Context context,
			Members member) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			String str = JSON.toJSONString(member);
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putString("login_member", str);
			// The true/false result of commit is ignored, so a disk write failure is not reported
			// to the caller.
			editor.commit();
		} catch (Exception e) {
		}
	}

	public static Members getLoginMember(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Members member = null;
		try {
			String str = preferences.getString("login_member", "");
			// The default "" means nothing was saved; the length check turns that into null
			// without calling the parser, and malformed JSON lands in the catch and also gives
			// null.
			if ((str != null) && (str.length() > 1)) {
				member = JSON.parseObject(str,
						Members.class);
			}
		} catch (Exception e) {
		}
		return member;
	}

	public static void saveLocalCity(Context context, String city) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putString("local_city", city);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public static String getLocalCity(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Unlike getToken, the fallback here is null, both when the key is missing and when the
		// read fails.
		String str = null;
		try {
			str = preferences.getString("local_city", null);
		} catch (Exception e) {
		}
		return str;
	}

	// 保存经度
	public static void saveLongitude(Context context, String longitude) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putString("local_longitude", longitude);
			editor.commit();
		} catch (Exception e) {

		}
	}

	// 保存纬度
	public static void saveLatitude(Context context, String latitude) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putString("local_latitude", latitude);
			editor.commit();
		} catch (Exception e) {

		}
	}

	public static void saveVehicle(Context context, Vehicle vehicle) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			// Serializes the vehicle under vehicle_member; getVehicle parses it back with the same
			// length check as getLoginMember.
			String str = JSON.toJSONString(vehicle);
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putString("vehicle_member", str);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public static Vehicle getVehicle(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Vehicle vehicle = null;
		try {
			String str = preferences.getString("vehicle_member", "");
			if ((str != null) && (str.length() > 1)) {
				vehicle = JSON.parseObject(str, Vehicle.class);
			}
		} catch (Exception e) {

		}
		return vehicle;
	}

	public static void saveToken(Context context, String token) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putString("token_member", token);
			editor.commit();
		} catch (Exception e) {

		}
	}

	public static String getToken(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String str = null;
		try {
			// Returns "" when no token was saved; null comes back only if the read itself throws.
			str = preferences.getString("token_member", "");
		} catch (Exception e) {

		}
		return str;
	}

	public static void saveCard(Context context, Card card) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			String str = JSON.toJSONString(card);
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putString("card_member", str);
			editor.commit();
		} catch (Exception e) {

		}
	}

	public static Card getCard(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Card card = null;
		try {
			String str = preferences.getString("card_member", "");
			if ((str != null) && (str.length() > 1)) {
				card = JSON.parseObject(str,
						Card.class);
			}
		} catch (Exception e) {

		}
		return card;
	}

	public static void saveUpdateApp(Context context, int updApp) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putInt("update_app", updApp);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public static int getUpdateApp(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		int updateApp = 0;
		try {
			// The fallback 1 applies when the key was never saved. If update_app holds a non-int
			// value, getInt throws ClassCastException and the method returns 0 instead.
			updateApp = preferences.getInt("update_app", 1);
		} catch (Exception e) {
		}
		return updateApp;
	}
}
