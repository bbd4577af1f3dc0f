/*
 * Robolectric tests of the random holder, of the per-thread random provider, and of
 * FileUtils.checkNotNull.
 */
package app.random.compat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.files.FileUtils;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the classes under test read Android's platform classes.
@RunWith(RobolectricTestRunner.class)
public class RandomHolderTest {

	@Test
	public void theHolderGivesARandom() {
		assertNotNull(RandomHolder.instance.getRandom());
	}

	@Test
	public void eachThreadKeepsItsOwnRandom() throws Exception {
		ImplRandomProvider provider = new ImplRandomProvider();
		Random mine = provider.getRandom();
		assertSame(mine, provider.getRandom());
		AtomicReference<Random> other = new AtomicReference<>();
		// join makes the other thread's set visible before other.get() is read.
		Thread thread = new Thread(() -> other.set(provider.getRandom()));
		thread.start();
		thread.join();
		assertNotNull(other.get());
		// Another thread gets a different Random, so each thread has its own.
		assertNotSame(mine, other.get());
	}

	@Test
	public void checkNotNullNamesTheExpression() {
		FileUtils.checkNotNull(new Object(), "value");
		try {
			FileUtils.checkNotNull(null, "implStorage.get()");
			fail("null passed");
		} catch (NullPointerException e) {
			// The message carries the given expression text, so the failure names what was null.
			assertTrue(e.getMessage().contains("implStorage.get()"));
		}
	}
}
