/*
 * Holds a reference to the home activity and has no behaviour of its own.
 */
package helpers;

import csv.file.reader.HomeActivity;

/**
 * Kept by the home screen; nothing else uses it yet.
 */
public final class AdHelper {

	public final HomeActivity activity;

	public AdHelper(HomeActivity activity) {
		this.activity = activity;
	}

}
