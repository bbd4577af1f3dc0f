/*
 * Extracts file extensions from names and paths.
 */
package app.paths;

public abstract class PathUtils {

	/**
	 * The text after the last dot of a name or path: "data.CSV" gives "CSV".
	 */
	public static String getExtension(String name) {
		// Without a dot the whole name comes back: "README" gives "README".
		return name.substring(name.lastIndexOf('.') + 1);
	}

}
