/*
 * Parses a CSV from a File or an InputStream in the background, keeping only rows that pass
 * per-column filters, then shows the kept rows in a CsvFileViewerActivity and updates its search
 * display. A FilterRowProcessor built with this task and a temp list is attached to the parser,
 * and the kept rows come back through temp. filterRow is a static check that reads the task's
 * filter and rowIndex and appends search hits to matches. After parsing, temp is copied into rows
 * while progress is posted. onPostExecute displays the rows and, when a search is active,
 * publishes matches with a '1 Of n' count.
 */
package app.csv;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import app.main.DelayedRunnable;

import app.text.TextUtils;

import com.univocity.parsers.csv.CsvParser;
import com.univocity.parsers.csv.CsvParserSettings;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.R;

import app.viewer.ProgressUpdateRunnable;
import app.viewer.ShowMessageRunnable;

import app.model.MatchEntry;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class FilterCsvTask extends AsyncTask {

	public CsvFileViewerActivity activity = null;

	public File file = null;
	public InputStream stream = null;

	public final ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
	/**
	 * Holds at most one MatchEntry per accepted row, added by filterRow and handed to the activity
	 * in onPostExecute.
	 */
	public final ArrayList<MatchEntry> matches = new ArrayList<MatchEntry>();

	public String filter = null;

	/**
	 * Holds one filter string per column; filterRow rejects any row whose value count differs from
	 * this array's length.
	 */
	public String[] filterColumns = null;

	public String name = null;

	public int lastPercent = 0;

	/**
	 * Row number copied into each MatchEntry that filterRow creates.
	 */
	public int rowIndex = 0;

	public FilterCsvTask(
			CsvFileViewerActivity activity, 
			File file,
			String filter,
			String name,
			String[] filterColumns) {
		this.activity = activity;
		this.file = file;
		this.name = name;
		this.filterColumns = filterColumns;

		// A null or all-whitespace filter leaves this.filter null, which turns off match recording
		// in filterRow.
		if (filter != null) {
			if (!filter.trim().isEmpty()) {
				this.filter = filter;
			}
		}

	}

	public FilterCsvTask(
			CsvFileViewerActivity activity, 
			InputStream stream,
			String filter,
			String name,
			String[] filterColumns) {
		this.activity = activity;
		this.stream = stream;
		this.name = name;
		this.filterColumns = filterColumns;

		if (filter != null) {
			if (!filter.trim().isEmpty()) {
				this.filter = filter;
			}
		}

	}

	/**
	 * Returns the row as strings if every non-empty value contains the
	 * filter value of its column, otherwise null.
	 */
	public static String[] filterRow(FilterCsvTask task, Object[] inputRow, String[] filterColumns) {

		String[] row = new String[inputRow.length];
		for (int i = 0; i < inputRow.length; i++) {
			// Null cells become five spaces, which the emptiness check below then skips, so they
			// are neither matched nor filtered.
			if (inputRow[i] == null) row[i] = "     ";
			else  row[i] = String.valueOf(inputRow[i]);
		}

		// A missing filter array or a column-count mismatch rejects the row; for example, a row of
		// 3 values checked against 4 filters returns null.
		if (filterColumns == null || row.length != filterColumns.length) {
			return null;
		}

		MatchEntry match = null;

		for (int i = 0; i < filterColumns.length; i++) {

			// If the row value is empty then ignore
			if (row[i].trim().isEmpty()) {
				continue;
			}

			// Match search against the column
			if (task.filter != null && TextUtils.matches(row[i], task.filter)) {
				match = new MatchEntry();
				match.column = i;
				match.row = task.rowIndex;
			}

			// The row is rejected if the filter value is not in the column
			if (!row[i].toLowerCase(Locale.getDefault()).contains(filterColumns[i].toLowerCase(Locale.getDefault()))) {
				return null;
			}

		}

		// The match is added only after every column has passed, so rejected rows add nothing to
		// matches.
		if (task.filter != null && match != null) {
			task.matches.add(match);
		}
		return row;
	}

	@Override
	public void onPreExecute() {
		this.activity.runOnUiThread(new ShowMessageRunnable(
				this.activity,
				this.activity.getString(R.string.prompt_filtering_csv),
				2));
	}

	@Override
	public Object doInBackground(Object[] params) {

		if (stream == null) {

			// Rows accepted by the processor are collected into temp
			final ArrayList<String[]> temp = new ArrayList<String[]>();
			FilterRowProcessor processor = new FilterRowProcessor(this, temp, 0);
			CsvParserSettings settings = new CsvParserSettings();
			settings.detectFormatAutomatically();
			settings.setMaxColumns(5120);
			settings.setMaxCharsPerColumn(64*1024 -1);
			settings.setNullValue("");
			settings.setEmptyValue("");
			settings.getFormat().setComment('\0');
			settings.setProcessor(processor);
			CsvParser parser = new CsvParser(settings);
			// parse returns no list; rows reach temp only through the processor attached above.
			parser.parse(file);

			// Counts only the rows that were kept, so progress measures the copy into rows and not
			// the parse itself.
			int countRows = temp.size();

			for (int i = 0; i < temp.size(); i++) {
				rows.add(new ArrayList<String>(Arrays.asList(temp.get(i))));

				// Updating the progress percentage
				// Example: 200 rows and i = 11 give 1200 / 200 = 6 percent. countRows is above
				// zero whenever the loop runs.
				int currentPercent = (int) (100 * (i + 1) / (double) countRows);

				if (currentPercent - this.lastPercent > 5) {
					activity.runOnUiThread(new ProgressUpdateRunnable(activity, currentPercent, 0));
					this.lastPercent = currentPercent;
				}
			}

		} else {

			// Rows accepted by the processor are collected into temp
			final ArrayList<String[]> temp = new ArrayList<String[]>();
			FilterRowProcessor processor = new FilterRowProcessor(this, temp, 1);
			CsvParserSettings settings = new CsvParserSettings();
			settings.detectFormatAutomatically();
			settings.setMaxColumns(5120);
			settings.setMaxCharsPerColumn(64*1024 -1);
			settings.setNullValue("");
			settings.setEmptyValue("");
			settings.getFormat().setComment('\0');
			settings.setProcessor(processor);
			CsvParser parser = new CsvParser(settings);
			parser.parse(stream);

			int countRows = temp.size();

			for (int i = 0; i < temp.size(); i++) {
				rows.add(new ArrayList<String>(Arrays.asList(temp.get(i))));

				// Updating the progress percentage
				int currentPercent = (int) (100 * (i + 1) / (double) countRows);

				if (currentPercent - this.lastPercent > 5) {
					activity.runOnUiThread(new ProgressUpdateRunnable(activity, currentPercent, 0));
					this.lastPercent = currentPercent;
				}
			}

		}

		return null;
	}

	@Override
	public void onPostExecute(Object result) {

		super.onPostExecute(result);

		this.activity.runOnUiThread(new DelayedRunnable(
				this.activity,
				2));

		// The rows are displayed before the search state is applied, and false is passed where
		// ExtractCsvTask passes true.
		this.activity.displayRows(this.rows, false);

		// The activity's searchMatches is set to this task's own matches list, and n in '1 Of n'
		// is the number of accepted rows with a hit, not the number of hits.
		if (this.activity.searchActive) {
			this.activity.searchMatches = this.matches;

			this.activity.findViewById(R.id.search_display)
					.setVisibility(View.VISIBLE);

			if (this.matches.size() > 0) {
				((TextView) this.activity.findViewById(R.id.search_result_text))
						.setText("1 Of " + this.matches.size());
			} else {
				((TextView) this.activity.findViewById(R.id.search_result_text))
						.setText(this.activity.getText(R.string.prompt_no_result));
			}

		}

	}
	
}
