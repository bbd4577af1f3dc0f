/*
 * Checks the DER bytes of ChoiceSequence, ArraySequence and EncodableWrapper against hand-built
 * encodings.
 */
package asn1.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

public class Asn1SequenceTest {

	// OID 1.2.3 is 06 02 2A 03; the octets {1, 2} are 04 02 01 02.
	private static byte[] der(ASN1Object object) throws Exception {
		return object.toASN1Primitive().getEncoded("DER");
	}

	private static byte[] bytes(int... values) {
		byte[] out = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			out[i] = (byte) values[i];
		}
		return out;
	}

	@Test
	public void encodesEachSequenceAsDer() throws Exception {
		ChoiceSequence algorithm = new ChoiceSequence(
				new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.3")), new DEROctetString(new byte[] { 1, 2 }), 0);
		ChoiceSequence plain = new ChoiceSequence(
				new ASN1ObjectIdentifier("1.2.3"), new DEROctetString(new byte[] { 1, 2 }), 1);

		// Variant 0 gives an outer SEQUENCE of length 10. Inside it sit the AlgorithmIdentifier,
		// as SEQUENCE 30 04 around the OID with no parameters, and then the 4-byte octet string: 6
		// + 4 = 10.
		byte[] first = bytes(0x30, 0x0A, 0x30, 0x04, 0x06, 0x02, 0x2A, 0x03, 0x04, 0x02, 0x01, 0x02);
		// Variant 1 uses the bare OID, so the length is 4 + 4 = 8.
		byte[] second = bytes(0x30, 0x08, 0x06, 0x02, 0x2A, 0x03, 0x04, 0x02, 0x01, 0x02);
		assertArrayEquals(first, der(algorithm));
		assertArrayEquals(second, der(plain));

		byte[] both = new byte[2 + first.length + second.length];
		both[0] = 0x30;
		// 12 + 10 = 22 fits the one-byte short length form, since it is under 128.
		both[1] = (byte) (first.length + second.length);
		System.arraycopy(first, 0, both, 2, first.length);
		System.arraycopy(second, 0, both, 2 + first.length, second.length);
		assertArrayEquals(both, der(new ArraySequence(new ChoiceSequence[] { algorithm, plain })));

		// The wrapper encodes its supplied object as it is, with no SEQUENCE around it.
		assertArrayEquals(bytes(0x04, 0x02, 0x01, 0x02),
				der(new EncodableWrapper(() -> new DEROctetString(new byte[] { 1, 2 }))));
	}

	@Test(expected = ClassCastException.class)
	public void variantZeroNeedsAnAlgorithmIdentifier() {
		// Variant 0 needs an AlgorithmIdentifier first; a bare OID ends in ClassCastException.
		new ChoiceSequence(new ASN1ObjectIdentifier("1.2.3"), new DEROctetString(new byte[0]), 0).toASN1Primitive();
	}
}
