/*
 * A Runnable that sets the viewer's message progress bar to the given percent. As a Runnable it
 * can be posted to the UI thread, which owns the bar.
 */
package app.viewer;

import android.widget.ProgressBar;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.R;

public final class ProgressUpdateRunnable implements Runnable {
	public final CsvFileViewerActivity activity;
	public final int percent;
	public final int variant;

	public ProgressUpdateRunnable(CsvFileViewerActivity activity, int percent, int variant) {
		this.activity = activity;
		this.percent = percent;
		this.variant = variant;
	}

	@Override
	public void run() {
		((ProgressBar) activity.findViewById(R.id.message_progress)).setProgress(percent);
	}
}
