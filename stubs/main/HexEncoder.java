// Stand-in for the hex encoder of a library that is not served here: it hands the work on to
// spongycastle's HexEncoder, with the argument order and the public table that HexCodec uses.
package main;

import java.io.IOException;
import java.io.OutputStream;

public class HexEncoder extends org.spongycastle.util.encoders.HexEncoder {

	public final byte[] encodingTable = super.encodingTable;

	public int decode(OutputStream out, String data) throws IOException {
		return decode(data, out);
	}
}
