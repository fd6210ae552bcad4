package com.eldatro.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.eldatro.model.Card;
import com.eldatro.model.Members;
import com.eldatro.model.Vehicle;

/**
 * All values live in the single private preferences file named by prefsName; every read and write
 * swallows exceptions.
 */
public class AppPreferences {

	private static String prefsName = "obd_app_message";

	/**
	 * The member is stored as JSON; if serialization fails nothing is written and the earlier
	 * value stays.
	 */
	public static void saveLoginMember(Context paramContext,
			Members paramLoginMember) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			String str = JSON.toJSONString(paramLoginMember);
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putString("login_member", str);
			// commit() writes synchronously on the calling thread, so the value is on disk when
			// this returns.
			localEditor.commit();
		} catch (Exception e) {
		}
	}

	public static Members getLoginMember(Context paramContext) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		Members localLoginMember = null;
		try {
			String str = localSharedPreferences.getString("login_member", "");
			// An empty or one-character string counts as "no member", so the method returns null;
			// invalid JSON also returns null.
			if ((str != null) && (str.length() > 1)) {
				localLoginMember = (Members) JSON.parseObject(str,
						Members.class);
			}
		} catch (Exception e) {
		}
		return localLoginMember;
	}

	public static void saveLocalCity(Context paramContext, String city) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putString("local_city", city);
			localEditor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns null when no city has been saved yet.
	 */
	public static String getLocalCity(Context paramContext) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		String str = null;
		try {
			str = localSharedPreferences.getString("local_city", null);
		} catch (Exception e) {
		}
		return str;
	}

	// 保存经度
	public static void saveLongitude(Context paramContext, String longitude) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putString("local_longitude", longitude);
			localEditor.commit();
		} catch (Exception e) {

		}
	}

	// 保存纬度
	public static void saveLatitude(Context paramContext, String latitude) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putString("local_latitude", latitude);
			localEditor.commit();
		} catch (Exception e) {

		}
	}

	public static void saveVehicle(Context paramContext, Vehicle paramVehicle) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			String str = JSON.toJSONString(paramVehicle);
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putString("vehicle_member", str);
			localEditor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Same rules as getLoginMember: returns null when nothing is stored or the JSON cannot be
	 * parsed.
	 */
	public static Vehicle getVehicle(Context paramContext) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		Vehicle localVehicle = null;
		try {
			String str = localSharedPreferences.getString("vehicle_member", "");
			if ((str != null) && (str.length() > 1)) {
				localVehicle = (Vehicle) JSON.parseObject(str, Vehicle.class);
			}
		} catch (Exception e) {

		}
		return localVehicle;
	}

	public static void saveToken(Context paramContext, String paramString) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putString("token_member", paramString);
			localEditor.commit();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns an empty string, not null, when no token is stored.
	 */
	public static String getToken(Context paramContext) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		String str = null;
		try {
			str = localSharedPreferences.getString("token_member", "");
		} catch (Exception e) {

		}
		return str;
	}

	public static void saveCard(Context paramContext, Card Card) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			String str = JSON.toJSONString(Card);
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putString("card_member", str);
			localEditor.commit();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns null when no card is stored or the stored JSON cannot be parsed.
	 */
	public static Card getCard(Context paramContext) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		Card localCard = null;
		try {
			String str = localSharedPreferences.getString("card_member", "");
			if ((str != null) && (str.length() > 1)) {
				localCard = (Card) JSON.parseObject(str,
						Card.class);
			}
		} catch (Exception e) {

		}
		return localCard;
	}

	public static void saveUpdateApp(Context paramContext, int updApp) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		try {
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putInt("update_app", updApp);
			localEditor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Defaults to 1 when nothing has been saved; the 0 set before the read is returned only when
	 * reading throws.
	 */
	public static int getUpdateApp(Context paramContext) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences(prefsName, 0);
		int str = 0;
		try {
			str = localSharedPreferences.getInt("update_app", 1);
		} catch (Exception e) {
		}
		return str;
	}
}
