/*
 * Builds signatures by putting a fixed prefix string in front of the message and hashing the
 * result with SHA-256 or MD5 through CryptoUtil. Both methods return "" if hashing throws, so an
 * empty result means failure.
 */
package com.eldatro.system;

import com.eldatro.utils.CryptoUtil;

public class MessageCrypto {

	static String secretPrefix = "5078c3b932ffd461fbe17f2eb69f4e0bf8035ee5d21db9ecc203a864c3e5685ef4f12202575f4297e12abcba61793a5aa058d161976c2584a7b1c4f4845f8a382ad4f4fe88d6fb6b0b2974fdebf48b83f9165e9b89ef61121b0dfbf34c135dcd6aed251be135ea16f7f5553d6b5ae540e45311b836204fa82bf48c1aa6722eec";

	public static String sha256Sign(String message) {
		String str = "";
		message = secretPrefix + message;
		try {
			str = CryptoUtil.sha256(message);
		} catch (Exception e) {
		}
		return str;
	}

	public static String md5Sign(String message) {
		String str = "";
		message = secretPrefix + message;
		try {
			str = CryptoUtil.md5(message);
		} catch (Exception e) {
		}
		return str;
	}

}
