// Stand-in for an ASN.1 library's encodable type, handed on to spongycastle's ASN1Encodable.
package w1;

import org.spongycastle.asn1.ASN1Encodable;

public interface e_2 extends ASN1Encodable {
}
