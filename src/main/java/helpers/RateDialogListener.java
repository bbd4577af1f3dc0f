/*
 * The rating dialog's rate button listener. It builds a RateDialogClickListener from its own
 * rater, activity and editor and runs that listener's click handler, so both paths share one
 * action.
 */
package helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import rater.AppRater;

import rating.RateDialogClickListener;

/**
 * "Rate" on the rating dialog: does what a tap on its image does.
 */
public final class RateDialogListener implements DialogInterface.OnClickListener {

	public final AppRater rater;
	public final Activity activity;
	public final SharedPreferences.Editor editor;
	public final int variant;

	public RateDialogListener(AppRater rater, Activity activity, SharedPreferences.Editor editor, int variant) {
		this.rater = rater;
		this.activity = activity;
		this.editor = editor;
		this.variant = variant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No view is handed over, so RateDialogClickListener's onClick runs with a null view.
		new RateDialogClickListener(this.rater, this.activity, this.editor).onClick(null);
	}

}
