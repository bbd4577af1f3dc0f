package app.hex;

import main.HexEncoder;

import codec.CodecException;

import java.io.ByteArrayOutputStream;

public abstract class HexCodec {

	public static final HexEncoder encoder = new HexEncoder();

	public static byte[] decode(String hex) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			encoder.decode(out, hex);
		} catch (Exception e) {
			// Any decoder failure is rethrown as CodecException with the original cause attached.
			throw new CodecException("exception decoding Hex string: " + e.getMessage(), e, 1);
		}
		return out.toByteArray();
	}

	/**
	 * @param length number of bytes of data to encode
	 * @param data byte[]
	 * @return byte[]
	 */
	public static byte[] encode(int length, byte[] data) {
		// Only the first length bytes are encoded; a length above data.length throws and is
		// rethrown as CodecException.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// two characters per byte, high nibble first
			for (int i = 0; i < length; i++) {
				int v = data[i] & 0xff;
				// For 0xAB this writes table[10] then table[11], so the output is twice length
				// bytes long.
				out.write(encoder.encodingTable[v >>> 4]);
				out.write(encoder.encodingTable[v & 0xf]);
			}
		} catch (Exception e) {
			throw new CodecException("exception encoding Hex string: " + e.getMessage(), e, 2);
		}
		return out.toByteArray();
	}

}
