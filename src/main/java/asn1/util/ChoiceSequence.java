package asn1.util;

import h2.AlgorithmIdentifier;

import w1.ASN1ObjectIdentifier;
import w1.c1_2;
import w1.e_2;
import w1.f_2;
import w1.m_2;
import w1.o_2;
import w1.s_2;

public final class ChoiceSequence extends m_2 {
    public final int variant;
    public final m_2 identifier;
    public final e_2 parameters;
    
    public ChoiceSequence(m_2 identifier, s_2 parameters, int variant) {
        super();
        this.variant = variant;
        this.identifier = identifier;
        this.parameters = parameters;
    }

    @Override
    public final s_2 b() {
        // The variant selects how the identifier and parameters are encoded
        switch (variant) {
        // Variant 0 requires an AlgorithmIdentifier identifier and o_2 parameters, or these casts
        // throw ClassCastException.
        case 0: {
            f_2 vector = new f_2();
            vector.a((AlgorithmIdentifier) identifier);
            vector.a((o_2) parameters);
            return new c1_2(0, vector);
        }
        // Any other variant, negative included, requires an ASN1ObjectIdentifier identifier; both
        // branches add identifier before parameters.
        default: {
            f_2 vector = new f_2();
            vector.a((ASN1ObjectIdentifier) identifier);
            vector.a(parameters);
            return new c1_2(0, vector);
        }
        }
        
    }
    
}
