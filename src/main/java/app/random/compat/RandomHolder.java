package app.random.compat;

import app.random.concurrent.ConcurrentRandomProvider;

import version.VersionInfo;

public abstract class RandomHolder {
	public static final RandomSentinel sentinel;
	
	public static final RandomProvider instance;
	
	static {
		sentinel = new RandomSentinel(0);
		// A null SDK level counts as 34 or newer and selects the ThreadLocalRandom provider.
		boolean v34 = VersionInfo.sdkInt == null || VersionInfo.sdkInt >= 34;
		instance = v34 ? new ConcurrentRandomProvider() : new ImplRandomProvider();
	}

}
