/*
 * Holds a per-thread map that SystemPropertyAction checks before it falls back to the real system
 * properties.
 */
package app.crypto.util;

import java.util.Map;

public abstract class PropertyOverrides {
	public static final ThreadLocal<Map> overrides = new ThreadLocal<>();
}
