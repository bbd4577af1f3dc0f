/*
 * Opens the viewer's message panel from a Runnable, so it can be posted to the UI thread.
 * ProgressUpdateRunnable moves the same bar, and DelayedRunnable variant 2 hides the panel.
 */
package app.viewer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.R;

/**
 * Shows the viewer's message panel with the message and an empty progress bar.
 */
public final class ShowMessageRunnable implements Runnable {
	public final CsvFileViewerActivity activity;
	public final String message;
	public final int variant;

	public ShowMessageRunnable(CsvFileViewerActivity activity, String message, int variant) {
		this.activity = activity;
		this.message = message;
		this.variant = variant;
	}

	@Override
	public void run() {
		((TextView) activity.findViewById(R.id.message_text)).setText(message);
		((ProgressBar) activity.findViewById(R.id.message_progress)).setProgress(0);
		activity.findViewById(R.id.message_panel).setVisibility(View.VISIBLE);
	}
}
