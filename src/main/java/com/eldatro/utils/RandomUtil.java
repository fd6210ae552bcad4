/*
 * Builds random strings of letters and digits from one shared Random.
 */
package com.eldatro.utils;

import java.util.Random;

public class RandomUtil {

	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final Random random = new Random();

	/**
	 * Random letters and digits.
	 */
	public static String randomString(int length) {
		StringBuilder builder = new StringBuilder();
		// Each position picks one of the 62 characters; a length of 0 or less gives an empty
		// string.
		for (int i = 0; i < length; i++) {
			builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return builder.toString();
	}
}
