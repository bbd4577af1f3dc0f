package app.random.compat;

import java.util.Random;

/**
 * Gives each thread its own Random.
 */
public final class RandomStorage extends ThreadLocal<Object> {
	@Override
	protected final Object initialValue() {
		return new Random();
	}
}
