package app.random.compat;

import java.util.Random;

import app.files.FileUtils;

public final class ImplRandomProvider extends RandomProvider {
	public final RandomStorage storage = new RandomStorage();
	
	@Override
	public final Random getRandom() {
		// checkNotNull fails when storage is empty.
		Random random = storage.get();
		FileUtils.checkNotNull(random, "implStorage.get()");
		return random;
	}
}
