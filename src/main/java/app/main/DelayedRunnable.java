/*
 * Runs one of two delayed jobs chosen by variant. 2 hides the viewer's message panel. 5 asks for
 * storage read permission in scan mode and, acting as its own result callback, starts the home
 * screen's media scan once permission is granted.
 */
package app.main;

import android.Manifest;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import app.files.FileUtils;

import csv.file.reader.CsvFileViewerActivity;
import csv.file.reader.HomeActivity;
import csv.file.reader.R;

/**
 * Work posted to run a little later on the UI thread.
 */
public final class DelayedRunnable implements Runnable, ActivityResultCallback<Boolean> {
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
				// Outside scan mode no permission is asked and no scan starts here.
				if (FileUtils.isScanMode()) {
					// the scan reads external storage, which Android 6 to 9 grant at run time
					((HomeActivity) target).getActivityResultRegistry()
							.register("read_storage", new ActivityResultContracts.RequestPermission(), this)
							.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
				}
				break;
		}
	}

	@Override
	public void onActivityResult(Boolean granted) {
		// A denied permission leaves the scan unstarted.
		if (granted) {
			((HomeActivity) target).scanMedia(1);
		}
	}
}
