package app.files;

import android.os.Build;

public abstract class FileUtils {

	public static void checkNotNull(Object value, String expression) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}

	/**
	 * Below Android 10 the app works with file paths instead of content Uris.
	 */
	public static boolean usesFilePaths() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
	}
}
