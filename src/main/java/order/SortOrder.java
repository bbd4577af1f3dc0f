/*
 * The states of one column's sort; SortableTable starts every column as UNSORTED.
 */
package order;

public enum SortOrder {
	UNSORTED,
	ASCENDING,
	DESCENDING
}
