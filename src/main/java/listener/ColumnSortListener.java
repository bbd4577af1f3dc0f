package listener;

/**
 * Marks a class that sorts the table's columns.
 */
public interface ColumnSortListener {
}
