package com.eldatro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * The time of day now, e.g. "14:05".
	 */
	public static String getCurrentTime() {
		// Uses the device's default time zone and locale.
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" shortened to "MM-dd HH:mm"; shorter text is returned as it is.
	 */
	public static String formatDate(String date) {
		// Keeps characters 5 to 15: month, day, hour and minute. Null stays null.
		return date != null && date.length() >= 16 ? date.substring(5, 16) : date;
	}
}
