/*
 * Tests three things in StringUtils: how it lowers ASCII, how it maps bytes to chars, and its line
 * separator. It also tests SystemPropertyAction's lookup when a per-thread override map is set.
 * After each test both the override and the system property are cleared, so no state carries over.
 */
package app.crypto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class StringUtilsTest {

	@After
	public void clear() {
		PropertyOverrides.overrides.remove();
		System.clearProperty("org.spongycastle.asn1.allow_unsafe_integer");
	}

	@Test
	public void lowersOnlyAsciiLettersAndKeepsAnUnchangedInput() {
		String lower = "abc-\u00c7";
		// assertSame: an input with no uppercase ASCII comes back as the same object.
		assertSame(lower, StringUtils.toLowerAscii(lower));
		// Only A to Z are lowered; the non-ASCII letter is left unchanged.
		assertEquals("abc-\u00c7", StringUtils.toLowerAscii("AbC-\u00c7"));
	}

	@Test
	public void bytesBecomeUnsignedCharsAndTheLineSeparatorIsThePlatforms() {
		// Byte -1 becomes char 0xFF rather than a sign-extended value, and 65 becomes 'A'.
		assertEquals("\u00ffA", StringUtils.fromBytes(new byte[] { -1, 65 }));
		assertEquals(System.lineSeparator(), StringUtils.lineSeparator);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void thePerThreadOverrideWinsOverTheSystemProperty() {
		System.setProperty("org.spongycastle.asn1.allow_unsafe_integer", "true");
		assertEquals("true", AccessController.doPrivileged(new SystemPropertyAction()));

		Map<String, String> map = new HashMap<>();
		PropertyOverrides.overrides.set(map);
		// Once a map is set, a key missing from it gives null even though the system property
		// holds "true". The map replaces the property and never falls back to it.
		assertNull(AccessController.doPrivileged(new SystemPropertyAction()));
		map.put("org.spongycastle.asn1.allow_unsafe_integer", "false");
		assertEquals("false", AccessController.doPrivileged(new SystemPropertyAction()));
	}
}
