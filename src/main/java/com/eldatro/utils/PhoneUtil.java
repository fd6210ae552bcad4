package com.eldatro.utils;

public class PhoneUtil {

	/**
	 * A mainland mobile number: 11 digits starting with 13 to 19.
	 */
	public static boolean isPhoneNumber(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	/**
	 * Same check as isPhoneNumber, under another name.
	 */
	public static boolean isValidPhone(String mobile) {
		return isPhoneNumber(mobile);
	}
}
