/*
 * Case-insensitive text matching for search.
 */
package app.text;

import java.util.Locale;

public abstract class TextUtils {

	/**
	 * True when the cell contains the query, ignoring case.
	 */
	public static boolean matches(String cell, String query) {
		// An empty query matches every cell, since every string contains "".
		return cell.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
	}
}
