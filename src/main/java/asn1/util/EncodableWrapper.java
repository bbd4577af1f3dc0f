/*
 * Lets any ASN1Encodable stand where an ASN1Object is needed, passing encoding to the wrapped
 * value on every call.
 */
package asn1.util;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

/**
 * Wraps an {@link ASN1Encodable} and exposes its primitive form.
 */
public final class EncodableWrapper extends ASN1Object {
    public final ASN1Encodable encodable;

    public EncodableWrapper(ASN1Encodable encodable) {
        this.encodable = encodable;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return encodable.toASN1Primitive();
    }
}
