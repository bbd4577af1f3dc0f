/*
 * Wraps the inflated progress layout in a non-cancelable AlertDialog builder and keeps handles to
 * its text views and progress bar. dialog stays null until a caller assigns builder.create(), and
 * updateProgress expects a percentage from 0 to 100.
 */
package app.csv;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import csv.file.reader.R;

public final class ProgressDialogHelper {
	
	public Activity activity = null;

	public AlertDialog.Builder builder = null;

	public AlertDialog dialog = null;
	
	public final TextView infoText;

	public final TextView percentText;
	
	public final TextView countText;

	public ProgressBar progressBar = null;

	public ProgressDialogHelper(Activity activity) {
		this.activity = activity;
		LinearLayout dialogLayout = new LinearLayout(this.activity);
		// With dialogLayout as the root, inflate attaches the layout to it and returns that root,
		// so the lookups below search inside the same view the dialog displays.
		View dialogView = View.inflate(
				this.activity,
				R.layout.dialog_progress_utility,
				dialogLayout);
		this.builder = new AlertDialog.Builder(activity);
		this.builder.setView(dialogLayout);
		this.builder.setCancelable(false);
		this.infoText = dialogView.findViewById(androidx.media.R.id.info);
		this.percentText = dialogView.findViewById(R.id.progress_indicator_1);
		this.countText = dialogView.findViewById(R.id.progress_indicator_2);
		this.progressBar = dialogView.findViewById(R.id.progress_indicator);
	}
	
	/**
	 * For example, a value of 42 sets the bar to 42 and shows '42%' and '42/100'; the bar's
	 * maximum comes from the layout.
	 */
	public final void updateProgress(int value) {
		this.progressBar.setProgress(value);
		this.percentText.setText(value + "%");
		this.countText.setText(value + "/100");
	}

}
