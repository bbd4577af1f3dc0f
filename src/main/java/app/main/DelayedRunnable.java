package app.main;

import android.view.View;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.R;

public final class DelayedRunnable implements Runnable {
	//2-HIDE-VIEWER-MESSAGE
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
		}
	}
}
