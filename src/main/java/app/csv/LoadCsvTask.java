/*
 * Loads a CSV from a File or an InputStream into string rows on a background thread while a
 * progress dialog, stored on the shared CsvLoader, shows progress, then hands the rows to a
 * ResultPresenter. onPreExecute builds and shows the dialog, doInBackground parses the input and
 * posts ProgressRunnable updates through the loader's homeActivity when one is set, and
 * onPostExecute dismisses the dialog. The loader's restoreResults and mergeResults flags decide
 * whether the rows are presented once, twice or not at all.
 */
package app.csv;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatDialog;

import com.univocity.parsers.csv.CsvParser;
import com.univocity.parsers.csv.CsvParserSettings;

import csv.file.reader.R;

import app.actions.CancelClickListener;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import state.AppState;

public final class LoadCsvTask extends AsyncTask {

	public static final int DEFAULT_FLAG = 0;

	public Activity activity = null;

	public File file = null;
	public InputStream stream = null;

	public final ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();

	public int lastPercent = 0;
	
	/**
	 * Shared state with the caller: the progress dialog, extension, homeActivity and result flags
	 * all live on the loader.
	 */
	public final CsvLoader loader;

	public LoadCsvTask(CsvLoader loader, 
			           Activity activity, 
					   File file) {
		this.loader = loader;
		this.activity = activity;
		this.file = file;
	}
	
	public LoadCsvTask(CsvLoader loader, 
					   Activity activity, 
					   InputStream stream) {
		this.loader = loader;
		this.activity = activity;
		this.stream = stream;
	}
	
	@Override
	public void onPreExecute() {

		// The helper is stored on the loader so that ProgressRunnable and onPostExecute reach the
		// same instance; the cancel button is added before create() so the created dialog includes
		// it.
		this.loader.progressDialog = new ProgressDialogHelper(this.activity);
		this.loader.progressDialog.infoText.setText(
				this.activity.getString(R.string.prompt_extracting_csv));
		this.loader.progressDialog.builder.setCancelable(false);
		this.loader.progressDialog.builder.setNegativeButton(
				this.activity.getString(R.string.cancel),
				new CancelClickListener(this, 3));
		this.loader.progressDialog.dialog = this.loader.progressDialog
				.builder.create();

		// The dialog is still created for a destroyed activity but is not shown.
		if (!this.loader.progressDialog.activity.isDestroyed()) {
			this.loader.progressDialog.dialog.show();
		}

	}

	@Override
	public Object doInBackground(Object[] objects) {

		// The branches differ only in the parse source and in the variant passed to
		// ProgressRunnable (0 for a file, 1 for a stream).
		if (this.stream == null) {
			
			final CsvParserSettings settings = new CsvParserSettings();
			settings.detectFormatAutomatically();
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

				if (currentPercent - this.lastPercent > 5) {
					// lastPercent advances even when homeActivity is null. For example, with 50
					// rows an update is due at i = 2 (6%) and then at 12%, 18% and so on, whether
					// or not it is posted.
					this.lastPercent = currentPercent;
					// Progress is posted through the loader's homeActivity, not through
					// this.activity, so no progress is shown while that field is null.
					if (this.loader.homeActivity != null) {
						this.loader.homeActivity.runOnUiThread(new ProgressRunnable(this, currentPercent, 0));
					}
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
					this.lastPercent = currentPercent;
					if (this.loader.homeActivity != null) {
						this.loader.homeActivity.runOnUiThread(new ProgressRunnable(this, currentPercent, 1));
					}
				}
			}
			
		}

		return null;
		
	}

	@Override
	public void onPostExecute(Object result) {

		super.onPostExecute(result);

		final ProgressDialogHelper progressDialog = this.loader.progressDialog;
		// The dialog is dismissed only while the activity is alive, and the field is cleared so
		// the same dialog is not dismissed again.
		if (progressDialog != null && !progressDialog.activity.isDestroyed()) {
			final AppCompatDialog dialog = progressDialog.dialog;
			if (dialog != null) {
				dialog.dismiss();
				progressDialog.dialog = null;
			}
		}
		
		// When no extension was found for the source, 'csv' is used.
		if (this.loader.extension == null) {
			this.loader.extension = "csv";
		}
		
		// The task's own activity is always set, unlike the loader's homeActivity.
		final ResultPresenter presenter = new ResultPresenter(
				this.activity,
				AppState.getInstance());

		// When both flags are set, the same presenter is shown twice, first in restore mode and
		// then not; when neither is set, the parsed rows are never presented.
		if (this.loader.restoreResults) {
			presenter.extension = this.loader.extension;
			presenter.rows = this.rows;
			presenter.restore = true;
			presenter.show();
		}

		if (this.loader.mergeResults) {
			presenter.extension = this.loader.extension;
			presenter.rows = this.rows;
			presenter.restore = false;
			presenter.show();
		}

	}
	
}
