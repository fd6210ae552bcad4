package com.eldatro.utils;

import java.security.MessageDigest;

/**
 * The two request sign functions: one-way digests given as lowercase hex, so a sign can go into
 * a query unencoded.
 */
public class CryptoUtil {

	public static String sha256(String text) throws Exception {
		return digest("SHA-256", text);
	}

	public static String md5(String text) throws Exception {
		return digest("MD5", text);
	}

	private static String digest(String algorithm, String text) throws Exception {
		StringBuilder builder = new StringBuilder();
		// The text is encoded as UTF-8 before hashing, so the same string gives the same sign on
		// any device.
		for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
			// & 0xff keeps a negative byte from sign-extending, and %02x pads to two digits.
			// Example: byte 0x0a gives "0a".
			builder.append(String.format("%02x", b & 0xff));
		}
		return builder.toString();
	}
}
