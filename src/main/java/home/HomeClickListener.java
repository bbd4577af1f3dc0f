/*
 * Handles the home screen's buttons. Variant 2 calls the ad manager's removeAds and stops there.
 * Every other variant counts toward an interstitial and launches the system document picker, with
 * this object as the result callback. A chosen document keeps its read permission, is turned into
 * a path or a URI string, and goes through FileListAdapter.open.
 */
package home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import app.files.FileUtils;

import csv.file.reader.HomeActivity;

import recent.FileListAdapter;

/**
 * 0 (fab) and 1 (prompt) count an interstitial and ask the system picker for a document, which is
 * then kept readable, recorded as recent and opened; 2 (go pro) starts the purchase.
 */
public final class HomeClickListener implements View.OnClickListener, ActivityResultCallback<Uri> {

	public final HomeActivity activity;

	public final int variant;

	public HomeClickListener(HomeActivity activity, int variant) {
		this.activity = activity;
		this.variant = variant;
	}

	@Override
	public void onClick(View v) {
		if (this.variant == 2) {
			this.activity.adManager.removeAds();
			return;
		}
		// The count is taken before the picker opens, so a pick that is later cancelled still
		// counts.
		this.activity.countInterstitial();
		// registered through the registry, as the picker is asked for after the activity started
		this.activity.getActivityResultRegistry()
				.register("pick_file", new ActivityResultContracts.OpenDocument(), this)
				.launch(new String[]{"*/*"});
	}

	@Override
	public void onActivityResult(Uri uri) {
		// null when the picker was left without a choice
		if (uri != null) {
			// A persistable grant keeps read access to the URI after the app restarts, so entries
			// in the recent list can be opened again later.
			this.activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// in path mode the app opens files by their path
			final String file = FileUtils.usesFilePaths() ? FileUtils.queryPath(this.activity, uri) : uri.toString();
			// Only queryPath can yield null here; when it does, nothing is recorded or opened.
			if (file != null) {
				FileListAdapter.open(this.activity, file);
			}
		}
	}

}
