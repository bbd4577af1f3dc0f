/*
 * An abstract source of a Random instance for subclasses to supply.
 */
package app.random.compat;

import java.util.Random;

public abstract class RandomProvider {
	public abstract Random getRandom();
}
