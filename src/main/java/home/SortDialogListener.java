/*
 * Handles the home sort dialog's buttons. Variant 1 rebuilds the file list, by a media scan in
 * scan mode or by reloading the recent files otherwise.
 */
package home;

import android.content.DialogInterface;

import csv.file.reader.HomeActivity;

import app.files.FileUtils;

/**
 * 0 closes the sort dialog; 1 applies the sort: the list is loaded again, or scanned in scan mode.
 */
public final class SortDialogListener implements DialogInterface.OnClickListener {

	public final HomeActivity activity;

	public final int variant;

	public SortDialogListener(HomeActivity activity, int variant) {
		this.activity = activity;
		this.variant = variant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.variant == 1) {
			if (FileUtils.isScanMode()) {
				this.activity.scanMedia(1);
			} else {
				this.activity.loadRecentFiles();
			}
		}
		// Every variant dismisses the dialog, variant 1 only after the rebuild call returns.
		dialog.dismiss();
	}

}
