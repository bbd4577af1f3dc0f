// Stand-in for an ASN.1 library's object: b() gives its primitive, which spongycastle encodes.
package w1;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public abstract class m_2 extends ASN1Object implements e_2 {

	public abstract s_2 b();

	@Override
	public ASN1Primitive toASN1Primitive() {
		return b().primitive;
	}
}
