/*
 * Reads the platform SDK level once, by reflection, at class load. Where Android's Build class is
 * missing, the value is null instead of a failure.
 */
package version;

public abstract class VersionInfo {
	/**
	 * Android's Build.VERSION.SDK_INT, or null where it cannot be read.
	 */
	public static final Integer sdkInt = readSdkInt();

	private static Integer readSdkInt() {
		try {
			// Any failure, such as a missing class or field, falls to the catch; getInt(null)
			// reads the static field.
			return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
		} catch (Throwable e) {
			return null;
		}
	}
}
