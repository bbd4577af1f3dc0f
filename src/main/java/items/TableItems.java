/*
 * Splits parsed rows into a header row and the data rows that the table shows and sorts.
 */
package items;

import java.util.ArrayList;
import java.util.List;

/**
 * The column names (the first row) and the data rows in their shown order.
 */
public final class TableItems {
	public final List<String> headers;
	public final ArrayList<ArrayList<String>> rows;

	public TableItems(ArrayList<ArrayList<String>> allRows) {
		// headers is the first row itself, not a copy. Empty input gives empty lists for both
		// fields.
		this.headers = allRows.isEmpty() ? new ArrayList<String>() : allRows.get(0);
		// A new outer list, so sorting rows leaves the order of allRows as it was; the inner row
		// lists are still shared.
		this.rows = allRows.isEmpty() ? new ArrayList<ArrayList<String>>()
				: new ArrayList<ArrayList<String>>(allRows.subList(1, allRows.size()));
	}

	public int getItemCount() {
		return rows.size();
	}

	public String cell(int row, int column) {
		ArrayList<String> values = rows.get(row);
		// A short row reads as empty past its end. For a row ["a"], column 2 gives "".
		return column < values.size() ? values.get(column) : "";
	}
}
