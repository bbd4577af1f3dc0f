/*
 * Holds the rating prompt's counters and its dialog.
 */
package rater;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The rating prompt's settings; a new rater makes its activity the one the prompt shows on.
 */
public final class AppRater {

	/**
	 * Static, so every new rater replaces the activity that all raters share.
	 */
	public static Activity activity = null;

	public static String appName = null;

	public int daysUntilPrompt = 0;

	public int launchesUntilPrompt = 0;

	public AlertDialog dialog = null;

	public AppRater(Activity activity) {
		AppRater.activity = activity;
	}

}
