package asn1.util;

import w1.c1_2;
import w1.f_2;
import w1.m_2;
import w1.s_2;

public final class ArraySequence extends m_2 {
    public final c1_2 sequence;

    public ArraySequence(ChoiceSequence[] sequences) {
        super();
        f_2 vector = new f_2();
        // Elements are added in array order; a null array throws NullPointerException here.
        for (int i = 0 ; i < sequences.length; i++) {
            vector.a(sequences[i]);
        }
        this.sequence = new c1_2(0, vector);
    }

    @Override
    public final s_2 b() {
        return sequence;
    }
    
}
