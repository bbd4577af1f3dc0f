/*
 * Starts loading a CSV from either a file path or a content URI string, records the file extension
 * first, and hands the source to a LoadCsvTask. The task reads this loader's homeActivity,
 * progressDialog, extension, restoreResults and mergeResults while it runs and when it finishes,
 * so those fields should be set before calling loadCsv.
 */
package app.csv;

import android.app.Activity;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import csv.file.reader.HomeActivity;

import app.files.FileUtils;

import app.paths.PathUtils;

import java.io.File;

public final class CsvLoader {
	
	public HomeActivity homeActivity = null;

	public ProgressDialogHelper progressDialog = null;

	public String extension;

	public boolean restoreResults = false;

	public boolean mergeResults = false;

	public CsvLoader() { }

	public void loadCsv(Activity activity, String filename) {
		if (FileUtils.usesFilePaths()) {
			this.extension = PathUtils.getExtension(filename);
			new LoadCsvTask(this, activity, new File(filename)).execute(new String[0]);
		} else {
			// When file paths are not used, filename is treated as a URI string; any failure
			// resolving the name or opening the stream is printed and no task is started.
			try {
				Uri uri = Uri.parse(filename);

				String name = DocumentFile.fromSingleUri(activity, uri).getName();
				this.extension = PathUtils.getExtension(name);

				new LoadCsvTask(this, activity, activity.getContentResolver().openInputStream(uri))
						.execute(new String[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
