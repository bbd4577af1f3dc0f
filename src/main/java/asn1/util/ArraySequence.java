/*
 * Builds one DER SEQUENCE from an array of ChoiceSequence elements, keeping array order, and
 * returns it as its primitive form.
 */
package asn1.util;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DERSequence;

public final class ArraySequence extends ASN1Object {
    public final DERSequence sequence;

    public ArraySequence(ChoiceSequence[] sequences) {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // A null array throws NullPointerException, and an empty array gives an empty SEQUENCE.
        for (int i = 0 ; i < sequences.length; i++) {
            vector.add(sequences[i]);
        }
        this.sequence = new DERSequence(vector);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return sequence;
    }
    
}
