// Stand-in for an ASN.1 library's vector of encodables, handed on to spongycastle's.
package w1;

import org.spongycastle.asn1.ASN1EncodableVector;

public class f_2 {
	public final ASN1EncodableVector vector = new ASN1EncodableVector();

	public void a(e_2 element) {
		vector.add(element);
	}
}
