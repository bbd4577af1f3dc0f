/*
 * Reads the line.separator system property as a PrivilegedAction, for StringUtils to run through
 * AccessController.
 */
package app.crypto.util;

import java.security.PrivilegedAction;

public final class LineSeparatorAction implements PrivilegedAction {

	@Override
	public final Object run() {
		return System.getProperty("line.separator");
	}
}
