// Stand-in for an ASN.1 library's encodable object: anything that gives its primitive.
package asn1;

import w1.s_2;

public interface EncodableObject {
	s_2 b();
}
