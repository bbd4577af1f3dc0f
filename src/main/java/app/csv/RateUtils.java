/*
 * Opens the app's store listing in whatever app handles the view intent.
 */
package app.csv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import csv.file.reader.R;

public abstract class RateUtils {

	/**
	 * Opens the app's store page.
	 */
	public static void rateApp(Activity activity) {
		// The store page is the rate_us_play_store string with the package name appended.
		final Uri page = Uri.parse(activity.getString(R.string.rate_us_play_store) + activity.getPackageName());
		activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
	}

}
