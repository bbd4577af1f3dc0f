// Stand-in for an ASN.1 library's OCTET STRING, handed on to spongycastle's DEROctetString.
package w1;

import org.spongycastle.asn1.DEROctetString;

public class o_2 extends s_2 {

	public o_2(byte[] octets) {
		super(new DEROctetString(octets));
	}
}
