// Stand-in for an ASN.1 library's primitive: it holds a spongycastle primitive.
package w1;

import org.spongycastle.asn1.ASN1Primitive;

public class s_2 extends m_2 {
	public final ASN1Primitive primitive;

	public s_2(ASN1Primitive primitive) {
		this.primitive = primitive;
	}

	@Override
	public final s_2 b() {
		return this;
	}
}
