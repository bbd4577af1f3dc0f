/*
 * Collects parsed CSV rows into a shared list. The first row is always kept as the header, and
 * every later row goes through FilterCsvTask.filterRow, which returns the row to keep or null to
 * drop it.
 */
package app.csv;

import com.univocity.parsers.common.ParsingContext;
import com.univocity.parsers.common.processor.RowProcessor;

import java.util.ArrayList;

/**
 * Keeps the header row and each row that FilterCsvTask.filterRow lets through.
 */
public final class FilterRowProcessor implements RowProcessor {
	public final FilterCsvTask task;
	public final ArrayList<String[]> rows;
	public final int variant;
	public boolean headerKept = false;

	public FilterRowProcessor(FilterCsvTask task, ArrayList<String[]> rows, int variant) {
		this.task = task;
		this.rows = rows;
		this.variant = variant;
	}

	@Override
	public void processStarted(ParsingContext context) {
	}

	@Override
	public void rowProcessed(String[] row, ParsingContext context) {
		if (!headerKept) {
			headerKept = true;
			rows.add(row);
			return;
		}
		// the index this row takes if it is kept
		task.rowIndex = rows.size();
		// With the header and two kept rows already in the list, the next row is checked as index
		// 3.
		String[] kept = FilterCsvTask.filterRow(task, row, task.filterColumns);
		if (kept != null) {
			rows.add(kept);
		}
	}

	@Override
	public void processEnded(ParsingContext context) {
	}
}
