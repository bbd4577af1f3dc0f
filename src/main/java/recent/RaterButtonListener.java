/*
 * Handles a rating dialog button by dismissing the dialog only. It writes no preference, so
 * nothing here keeps the prompt from coming back.
 */
package recent;

import android.content.DialogInterface;

import rater.AppRater;

/**
 * "Not now" on the rating dialog: closes it; it may ask again on a later launch.
 */
public final class RaterButtonListener implements DialogInterface.OnClickListener {

	public final AppRater rater;

	public final int variant;

	public RaterButtonListener(AppRater rater, int variant) {
		this.rater = rater;
		this.variant = variant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
