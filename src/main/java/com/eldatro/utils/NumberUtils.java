package com.eldatro.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

	/**
	 * Digits only, e.g. the "1" of an int reply.
	 */
	public static boolean isNumeric(String str) {
		// No sign, point or spaces; the empty string fails, since + needs a digit.
		return str != null && str.matches("\\d+");
	}

	/**
	 * A decimal number, possibly negative, e.g. a latitude.
	 */
	public static boolean isNumber(String str) {
		// No leading "+", no ".5" or "5.", no exponent.
		return str != null && str.matches("-?\\d+(\\.\\d+)?");
	}

	/**
	 * The int value, decimals cut off ("59.9" gives 59); 0 for null or text that is no number.
	 */
	public static int toInt(String str) {
		if (str == null) {
			return 0;
		}
		try {
			// " 12 " gives 12 after trim; "1e3" gives 1000; out-of-range values become
			// Integer.MAX_VALUE or MIN_VALUE.
			return (int) Double.parseDouble(str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Rounds a number to at most 2 decimals for display ("12.345" gives "12.35", "3.50" gives
	 * "3.5"); other text is returned as it is.
	 */
	public static String format(String str) {
		if (!isNumber(str)) {
			return str;
		}
		// toPlainString keeps "100" from coming out as "1E+2" after the zeros are stripped.
		return new BigDecimal(str).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}
}
