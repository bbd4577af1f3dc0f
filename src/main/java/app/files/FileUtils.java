package app.files;

public abstract class FileUtils {

	public static void checkNotNull(Object value, String expression) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}
}
