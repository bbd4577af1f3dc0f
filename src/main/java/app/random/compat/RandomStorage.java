/*
 * A ThreadLocal whose first get on each thread creates a new Random.
 */
package app.random.compat;

import java.util.Random;

/**
 * Gives each thread its own Random.
 */
public final class RandomStorage extends ThreadLocal<Random> {
	@Override
	protected final Random initialValue() {
		return new Random();
	}
}
