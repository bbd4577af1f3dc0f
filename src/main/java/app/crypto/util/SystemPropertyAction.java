/*
 * Looks up one fixed property name, and prefers the calling thread's PropertyOverrides map when
 * one is set.
 */
package app.crypto.util;

import java.security.PrivilegedAction;
import java.util.Map;

public final class SystemPropertyAction implements PrivilegedAction {
	public final String propertyName;

	public SystemPropertyAction() {
		propertyName = "org.spongycastle.asn1.allow_unsafe_integer";
	}

	@Override
	public final Object run() {
		Map map = PropertyOverrides.overrides.get();
        // A present map wins even when it lacks the key, and null is then returned instead of the
        // system property.
        if (null != map) {
            return map.get(propertyName);
        } else {
            return System.getProperty(propertyName);
        }
	}
}
