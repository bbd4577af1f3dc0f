/*
 * Encodes an identifier and its parameters as a two-element DER SEQUENCE, and an integer variant
 * picks which types both values must have. The constructor stores values without checking them, so
 * a type mismatch only shows up when toASN1Primitive runs its casts.
 */
package asn1.util;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

public final class ChoiceSequence extends ASN1Object {
    public final int variant;
    public final ASN1Object identifier;
    public final ASN1Encodable parameters;
    
    /**
     * The parameters argument is an ASN1Primitive but is stored in a wider ASN1Encodable field.
     */
    public ChoiceSequence(ASN1Object identifier, ASN1Primitive parameters, int variant) {
        this.variant = variant;
        this.identifier = identifier;
        this.parameters = parameters;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // The variant selects how the identifier and parameters are encoded
        switch (variant) {
        // Variant 0 requires an AlgorithmIdentifier identifier and DEROctetString parameters, or
        // these casts throw ClassCastException.
        case 0: {
            ASN1EncodableVector vector = new ASN1EncodableVector();
            vector.add((AlgorithmIdentifier) identifier);
            vector.add((DEROctetString) parameters);
            // Each call builds a new SEQUENCE, in identifier then parameters order.
            return new DERSequence(vector);
        }
        // Every variant other than 0, negatives included, lands here. The identifier must be an
        // ASN1ObjectIdentifier, and the parameters are added without a cast.
        default: {
            ASN1EncodableVector vector = new ASN1EncodableVector();
            vector.add((ASN1ObjectIdentifier) identifier);
            vector.add(parameters);
            return new DERSequence(vector);
        }
        }
        
    }
    
}
