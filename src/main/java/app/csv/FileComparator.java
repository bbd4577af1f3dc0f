/*
 * Orders file path strings by name, modification time or size, selected by a prefType of 0, 1 or
 * any other value. A sort of 1 picks one direction and any other value reverses it. Each
 * comparison builds File objects and reads the file system, so the order reflects the disk at the
 * moment of sorting.
 */
package app.csv;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

public final class FileComparator implements Comparator<String> {

	public final int sort;
	public final int prefType;
	
	public FileComparator(int pSort, int pPrefType) {
		this.sort = pSort;
		this.prefType = pPrefType;
	}
	
	@Override
	public int compare(String o1, String o2) {
		switch (this.prefType) {
		case 0:
			return this.compareNames(o1, o2);
		case 1:
			return this.compareDates(o1, o2);
		default:
			return this.compareSizes(o1, o2);
		}
	}
	
	/**
	 * Only the first character of the name after the last '/', lowercased in the default locale,
	 * is compared, so 'Apple.csv' and 'avocado.csv' compare equal. A path that ends in '/' leaves
	 * an empty name, and charAt(0) then throws.
	 */
	private int compareNames(String path1, String path2) {
		String name1 = path1.substring(path1.lastIndexOf("/") + 1);
		String name2 = path2.substring(path2.lastIndexOf("/") + 1);
		char char1 = name1.toLowerCase(
				Locale.getDefault()).charAt(0);
		char char2 = name2.toLowerCase(
				Locale.getDefault()).charAt(0);
		// Sort 1 gives ascending order (a smaller char1 returns -1); other values give descending
		// order.
		if (sort == 1) {
			if (char1 == char2) {
				return 0;
			}
			if (char1 <= char2) {
				return -1;
			}
			return 1;
		} else {
			if (char1 == char2) {
				return 0;
			}
			if (char2 < char1) {
				return -1;
			}
			return 1;
		}
		
	}
	
	private int compareDates(String path1, String path2) {
		// With sort 1, newer files come first because a larger lastModified for path1 returns -1;
		// other values put older files first.
		if (this.sort == 1) {		
			if (new File(path1).lastModified() > new File(path2).lastModified()) {
				return -1;
			}
			if (new File(path1).lastModified() >= new File(path2).lastModified()) {
				return 0;
			}
			return 1;
		} else {
			if (new File(path2).lastModified() > new File(path1).lastModified()) {
				return -1;
			}
			if (new File(path2).lastModified() >= new File(path1).lastModified()) {
				return 0;
			}
			return 1;
		}
	}
	
	private int compareSizes(String path1, String path2) {
		// With sort 1, smaller files come first because a larger second file returns -1; other
		// values put larger files first.
		if (this.sort == 1) {
			if (new File(path2).length() > new File(path1).length()) {
				return -1;
			}
			if (new File(path2).length() >= new File(path1).length()) {
				return 0;
			}
			return 1;
		} else {
			if (new File(path1).length() > new File(path2).length()) {
				return -1;
			}
			if (new File(path1).length() >= new File(path2).length()) {
				return 0;
			}
			return 1;			
		}
	}
	
}
