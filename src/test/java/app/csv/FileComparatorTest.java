/*
 * Checks FileComparator on real temporary files, because date and size are read from the file
 * system. The second argument picks the key: 0 name, 1 date, 2 size. The first argument, 1 or 2,
 * picks one order, and 2 gives the reverse of 1.
 */
package app.csv;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileComparatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String file(String name, int size, long modified) throws Exception {
		File file = folder.newFile(name);
		// Zero bytes of the given count, so each file's length is exact.
		Files.write(file.toPath(), new byte[size]);
		file.setLastModified(modified);
		return file.getPath();
	}

	private static List<String> sorted(List<String> paths, int sort, int type) {
		// Sorts a copy, so paths keeps its order for the next assertion.
		List<String> copy = new ArrayList<>(paths);
		copy.sort(new FileComparator(sort, type));
		return copy;
	}

	@Test
	public void ordersPathsByNameDateAndSize() throws Exception {
		String apple = file("apple.csv", 30, 2_000_000_000L);
		String banana = file("Banana.csv", 10, 3_000_000_000L);
		String cherry = file("cherry.csv", 20, 1_000_000_000L);
		List<String> paths = Arrays.asList(cherry, apple, banana);

		assertEquals(Arrays.asList(apple, banana, cherry), sorted(paths, 1, 0));
		assertEquals(Arrays.asList(cherry, banana, apple), sorted(paths, 2, 0));
		// Date with 1 puts the newest first: banana at 3e9 ms, apple at 2e9, cherry at 1e9. Name
		// and size with 1 are ascending.
		assertEquals(Arrays.asList(banana, apple, cherry), sorted(paths, 1, 1));
		assertEquals(Arrays.asList(cherry, apple, banana), sorted(paths, 2, 1));
		assertEquals(Arrays.asList(banana, cherry, apple), sorted(paths, 1, 2));
		assertEquals(Arrays.asList(apple, cherry, banana), sorted(paths, 2, 2));
	}

	@Test
	public void namesCompareByTheirFirstLetterOnly() {
		// Files in different folders whose names share a first letter, in any case, compare as
		// equal.
		assertEquals(0, new FileComparator(1, 0).compare("/a/apple.csv", "/b/Avocado.csv"));
	}
}
