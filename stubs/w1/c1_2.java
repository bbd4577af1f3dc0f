// Stand-in for an ASN.1 library's DER SEQUENCE of a vector, handed on to spongycastle's DERSequence.
package w1;

import org.spongycastle.asn1.DERSequence;

public class c1_2 extends s_2 {

	public c1_2(int variant, f_2 vector) {
		super(new DERSequence(vector.vector));
	}
}
