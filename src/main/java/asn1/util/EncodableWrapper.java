package asn1.util;

import asn1.EncodableObject;

import w1.m_2;
import w1.s_2;

/**
 * Wraps an {@link EncodableObject} and exposes its primitive form.
 */
public final class EncodableWrapper extends m_2 {
    public final EncodableObject encodable;

    public EncodableWrapper(EncodableObject encodable) {
        this.encodable = encodable;
    }

    @Override
    public final s_2 b() {
        // Delegates on every call with no caching, so a null encodable throws here.
        return encodable.b();
    }
}
