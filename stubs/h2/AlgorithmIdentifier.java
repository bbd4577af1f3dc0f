// Stand-in for an ASN.1 library's algorithm identifier: the SEQUENCE of its OID, handed on to
// spongycastle's AlgorithmIdentifier.
package h2;

import w1.ASN1ObjectIdentifier;
import w1.m_2;
import w1.s_2;

public class AlgorithmIdentifier extends m_2 {
	public final ASN1ObjectIdentifier algorithm;

	public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm) {
		this.algorithm = algorithm;
	}

	@Override
	public s_2 b() {
		return new s_2(new org.spongycastle.asn1.x509.AlgorithmIdentifier(
				(org.spongycastle.asn1.ASN1ObjectIdentifier) algorithm.primitive).toASN1Primitive());
	}
}
