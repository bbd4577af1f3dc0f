package app.crypto.util;

public abstract class PropertyOverrides {
	/**
	 * Per-thread override map read by SystemPropertyAction; when unset, system properties apply.
	 */
	public static final ThreadLocal overrides = new ThreadLocal<>();
}
