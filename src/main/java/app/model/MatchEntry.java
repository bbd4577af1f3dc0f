/*
 * A plain holder of one search hit's row and column indexes.
 */
package app.model;

/**
 * A search hit: the row among the shown rows (the header is row 0) and the column.
 */
public final class MatchEntry {
	public int row;
	public int column;
}
