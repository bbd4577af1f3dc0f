/*
 * Handles the rate button. It calls RateUtils.rateApp, stores dontshowagain as true, and closes
 * the rater's dialog.
 */
package rating;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.csv.RateUtils;

import rater.AppRater;

/**
 * Opens the store page, never asks again and closes the rating dialog.
 */
public final class RateDialogClickListener implements View.OnClickListener {

	public final AppRater rater;
	public final Activity activity;
	public final SharedPreferences.Editor editor;

	public RateDialogClickListener(AppRater rater, Activity activity, SharedPreferences.Editor editor) {
		this.rater = rater;
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		RateUtils.rateApp(this.activity);
		this.editor.putBoolean("dontshowagain", true);
		// commit writes the flag at once, before the dialog goes away.
		this.editor.commit();
		// rater.dialog must already be set when the button is tapped.
		this.rater.dialog.dismiss();
	}

}
