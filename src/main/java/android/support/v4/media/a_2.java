package android.support.v4.media;

public final class a_2 {

	/**
	 * Appends both texts and returns the builder's text.
	 */
	public static String b(StringBuilder builder, String first, String second) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}

}
