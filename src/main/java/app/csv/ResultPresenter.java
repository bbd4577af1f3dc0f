/*
 * Puts parsed rows into AppState and starts CsvFileViewerActivity on the most recent file. The
 * rows and the restore flag must be set before show is called.
 */
package app.csv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import csv.file.reader.CsvFileViewerActivity;

import app.files.FileUtils;

import java.io.File;
import java.util.ArrayList;

import state.AppState;

/**
 * Hands loaded rows to the state and opens the viewer on the file.
 */
public final class ResultPresenter {

	public final Activity activity;

	public final AppState state;

	public String extension = null;

	public ArrayList<ArrayList<String>> rows = null;

	/**
	 * true replaces the state's rows, false appends to them.
	 */
	public boolean restore = false;

	public ResultPresenter(Activity activity, AppState state) {
		this.activity = activity;
		this.state = state;
	}

	public void show() {
		// The state must hold the rows before the viewer starts, since the viewer reads AppState's
		// rows when it is created. Appending needs state.rows to be non-null.
		if (this.restore) {
			this.state.rows = this.rows;
		} else {
			this.state.rows.addAll(this.rows);
		}

		// The file being opened was recorded first among the recent files when it was opened.
		final String file = FileUtils.getRecentFiles(this.activity).get(0);
		// In path mode the recent entry is a file path, otherwise a Uri string.
		final Uri data = FileUtils.usesFilePaths() ? Uri.fromFile(new File(file)) : Uri.parse(file);
		this.activity.startActivity(new Intent(this.activity, CsvFileViewerActivity.class).setData(data));
	}

}
