/*
 * Caches the platform line separator once at class load, and offers byte-to-char and ASCII
 * lowercasing helpers that ignore charset and locale rules.
 */
package app.crypto.util;

import java.security.AccessController;

public abstract class StringUtils {
	public static String lineSeparator;
	static {
		try {
			lineSeparator = (String) AccessController.doPrivileged(new LineSeparatorAction());
		} catch (Exception e) {
			// If the privileged read fails, the %n format is tried next, then a bare newline.
			try {
				// line.separator
				lineSeparator = String.format("%n");
			} catch (Exception e1) {
				lineSeparator = "\n";
			}
		}
	}
	
	public static String fromBytes(byte[] input) {
		char[] c = new char[input.length];
		for (int i = 0; i != c.length; i++) {
			// Each byte becomes the char with the same unsigned value, so byte -1 becomes char
			// 255.
			c[i] = (char) (input[i] & 0xff);
		}
		return new String(c);
	}
	
	public static String toLowerAscii(String input) {
		char[] c = input.toCharArray();
		boolean isDirty = false;

		for (int i = 0; i != c.length; i++) {
			char ch = c[i];
			if ('A' <= ch && 'Z' >= ch) {
				c[i] = (char) (ch - 'A' + 'a');
				isDirty = true;
			}
		}
		// When no A to Z char was found, the input object itself is returned, as for "abc1".
		if (isDirty) {
			return new String(c);
		} else {
			return input;
		}
	}
}
