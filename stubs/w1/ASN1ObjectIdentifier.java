// Stand-in for an ASN.1 library's object identifier, handed on to spongycastle's.
package w1;

public class ASN1ObjectIdentifier extends s_2 {

	public ASN1ObjectIdentifier(String identifier) {
		super(new org.spongycastle.asn1.ASN1ObjectIdentifier(identifier));
	}
}
