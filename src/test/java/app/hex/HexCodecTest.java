/*
 * Tests how HexCodec encodes a byte prefix into lowercase ASCII hex, how it decodes hex back, and
 * how it wraps failures in CodecException with their cause.
 */
package app.hex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import codec.CodecException;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HexCodecTest {

	@Test
	public void encodesTheFirstBytesAndDecodesThemBack() {
		byte[] data = { (byte) 0xAB, 0x01, (byte) 0xFF };
		// The count 2 encodes only AB and 01; the trailing FF is left out.
		assertArrayEquals("ab01".getBytes(StandardCharsets.US_ASCII), HexCodec.encode(2, data));
		assertArrayEquals(new byte[] { (byte) 0xAB, 0x01, (byte) 0xFF }, HexCodec.decode("ab01ff"));
	}

	@Test
	public void failuresBecomeCodecExceptionsWithTheirCause() {
		try {
			HexCodec.decode("zz");
			fail("invalid hex decoded");
		} catch (CodecException e) {
			assertTrue(e.getMessage().startsWith("exception decoding Hex string: "));
			assertNotNull(e.getCause());
		}
		try {
			// Three bytes asked of a two-byte array: the index error inside encode comes back as
			// the cause.
			HexCodec.encode(3, new byte[2]);
			fail("encoded past the end");
		} catch (CodecException e) {
			assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
		}
	}
}
