/*
 * Parses a CSV from a File or an InputStream on a background thread into string rows and passes
 * them to a CsvFileViewerActivity. onPreExecute posts a prompt message, doInBackground fills rows
 * and posts progress percentages, and onPostExecute posts a DelayedRunnable and then calls
 * displayRows. The constructor that is called decides which source is set, and a null stream
 * selects the file branch.
 */
package app.csv;

import android.os.AsyncTask;

import app.main.DelayedRunnable;

import com.univocity.parsers.csv.CsvParser;
import com.univocity.parsers.csv.CsvParserSettings;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.R;

import app.viewer.ProgressUpdateRunnable;
import app.viewer.ShowMessageRunnable;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExtractCsvTask extends AsyncTask {

	public CsvFileViewerActivity activity = null;

	public File file = null;
	public InputStream stream = null;

	/**
	 * Filled only in doInBackground and read in onPostExecute after the parse has finished, so the
	 * two never touch it at the same time.
	 */
	public final ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();

	public int lastPercent = 0;
	
	public ExtractCsvTask(CsvFileViewerActivity activity, 
						  File file) {
		this.activity = activity;
		this.file = file;
	}
	
	public ExtractCsvTask(CsvFileViewerActivity activity, 
						  InputStream stream) {
		this.activity = activity;
		this.stream = stream;
	}
	
	@Override
	public void onPreExecute() {
		this.activity.runOnUiThread(new ShowMessageRunnable(
				this.activity,
				this.activity.getString(R.string.prompt_extracting_csv),
				2));
	}

	@Override
	public Object doInBackground(Object[] objects) {

		// The two branches are identical except for the source passed to parseAll.
		if (this.stream == null) {
			
			final CsvParserSettings settings = new CsvParserSettings();
			// Delimiter and quoting are detected from the input; null and empty fields both become
			// empty strings, and the '\0' comment character keeps lines that start with '#' as
			// data.
			settings.detectFormatAutomatically();
			// Inputs with more than 5120 columns, or more than 65535 characters in a single field,
			// make the parser throw instead of returning rows.
			settings.setMaxColumns(5120);
			settings.setMaxCharsPerColumn(64*1024 -1);
			settings.setNullValue("");
			settings.setEmptyValue("");
			settings.getFormat().setComment('\0');

			final CsvParser parser = new CsvParser(settings);
			
			final List<String[]> temp = parser.parseAll(this.file);

			final int countRows = temp.size();
			
			for (int i = 0; i < temp.size(); i++) {
				rows.add(new ArrayList<String>(Arrays.asList(temp.get(i))));

				// Updating the progress percentage
				final int currentPercent = (int) (100 * (i + 1) / (double) countRows);

				// Progress is posted only after a jump of more than 5 points; with 1000 rows it is
				// posted at 6, 12 and so on up to 96, and the final 100 (a jump of 4) is not
				// posted.
				if (currentPercent - this.lastPercent > 5) {
					activity.runOnUiThread(new ProgressUpdateRunnable(
							activity,
							currentPercent,
							0));
					this.lastPercent = currentPercent;
				}
			}
			
		}
		else {

			final CsvParserSettings settings = new CsvParserSettings();
			settings.detectFormatAutomatically();
			settings.setMaxColumns(5120);
			settings.setMaxCharsPerColumn(64*1024 -1);
			settings.setNullValue("");
			settings.setEmptyValue("");
			settings.getFormat().setComment('\0');

			final CsvParser parser = new CsvParser(settings);
			
			final List<String[]> temp = parser.parseAll(this.stream);

			final int countRows = temp.size();

			for (int i = 0; i < temp.size(); i++) {
				rows.add(new ArrayList<String>(Arrays.asList(temp.get(i))));

				// Updating the progress percentage
				final int currentPercent = (int) (100 * (i + 1) / (double) countRows);

				if (currentPercent - this.lastPercent > 5) {
					activity.runOnUiThread(new ProgressUpdateRunnable(
							activity,
							currentPercent,
							0));
					this.lastPercent = currentPercent;
				}
			}
			
		}

		return null;
		
	}

	@Override
	public void onPostExecute(Object result) {

		// The DelayedRunnable is posted before the rows are shown; the second displayRows argument
		// is true here, while FilterCsvTask passes false.
		this.activity.runOnUiThread(new DelayedRunnable(
				this.activity,
				2));

		super.onPostExecute(result);
		
		this.activity.displayRows(this.rows, true);

	}
	
}
