package app.main;

import android.view.View;

import app.files.FileUtils;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.HomeActivity;
import csv.file.reader.R;

/**
 * Work posted to run a little later on the UI thread.
 */
public final class DelayedRunnable implements Runnable {
	//2-HIDE-VIEWER-MESSAGE | 5-SCAN-HOME-FILES
	public final int variant;

	public final Object target;

	public DelayedRunnable(Object target, int variant) {
		this.target = target;
		this.variant = variant;
	}

	@Override
	public void run() {
		switch (variant) {
			case 2:
				((CsvFileViewerActivity) target).findViewById(R.id.message_panel).setVisibility(View.GONE);
				break;
			case 5:
				if (FileUtils.isScanMode()) {
					((HomeActivity) target).scanMedia(1);
				}
				break;
		}
	}
}
