/*
 * Holds a name, a last-modified time and a size; fields that were not queried keep null or 0.
 */
package app.model;

/**
 * What the content resolver tells of a file: each query fills one field.
 */
public final class FileMeta {

	public String name = null;

	public long lastModified = 0L;

	public long length = 0L;

}
