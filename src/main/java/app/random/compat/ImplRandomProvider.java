package app.random.compat;

import java.util.Random;

import app.files.FileUtils;

public final class ImplRandomProvider extends RandomProvider {
	public final RandomStorage storage = new RandomStorage();
	
	@Override
	public final Random getRandom() {
		// checkNotNull fails when storage is empty; the stored object must be a Random.
		Object obj = storage.get();
		FileUtils.checkNotNull(obj, "implStorage.get()");
		return (Random) obj;
	}
}
