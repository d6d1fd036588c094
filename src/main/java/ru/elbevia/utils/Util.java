package ru.elbevia.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Random;

/**
 * Small helpers shared by the libraries.
 */
public class Util {
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final Random random = new Random();

	/**
	 * A string of the given length made of random letters and digits.
	 */
	public static String getRandomString(int length) {
		// Zero gives an empty string. A negative length throws from the StringBuilder constructor.
		StringBuilder result = new StringBuilder(length);
		for (int i = 0; i < length; i++)
			result.append(CHARS.charAt(random.nextInt(CHARS.length())));
		return result.toString();
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * The text cut to maxLength characters.
	 */
	public static String censor(String text, int maxLength) {
		// Null comes back as null. censor("abcdef", 4) gives "abcd". A negative maxLength throws
		// for any non-null text.
		if (text == null || text.length() <= maxLength)
			return text;
		return text.substring(0, maxLength);
	}

	public static String getString(Context context, int resId) {
		return context.getString(resId);
	}
}
