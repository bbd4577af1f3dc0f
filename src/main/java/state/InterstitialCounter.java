/*
 * One eagerly made, shared counter. count is a public field with no reset or limit here.
 */
package state;

/**
 * Counts the home screen's picks toward the next interstitial ad.
 */
public final class InterstitialCounter {

	private static final InterstitialCounter instance = new InterstitialCounter();

	public int count = 0;

	public static InterstitialCounter getInstance() {
		return instance;
	}
}
