package app.random.concurrent;

import app.random.compat.RandomProvider;

import app.files.FileUtils;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ConcurrentRandomProvider extends RandomProvider {
	@Override
	public final Random getRandom() {
		// Returns the calling thread's generator, which should not be handed to other threads.
		Random random = ThreadLocalRandom.current();
		FileUtils.checkNotNull(random, "current()");
		return random;
	}
}
