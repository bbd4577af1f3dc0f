package app.random.compat;

import java.io.Serializable;

/**
 * The constructor argument has no effect; RandomHolder creates one instance.
 */
public final class RandomSentinel extends RandomHolder implements Serializable {
	public RandomSentinel(int ignored) {
	}
}
