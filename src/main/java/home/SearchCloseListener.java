/*
 * Restores the home list when the search view closes by scrolling the activity to row 1.
 */
package home;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import csv.file.reader.HomeActivity;

/**
 * Closing the search shows the full list again.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {

	public final HomeActivity activity;

	public final MenuItem item;

	public SearchCloseListener(HomeActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public boolean onClose() {
		this.activity.scrollToRow(1);
		// Returning false lets the search view go on with its own close handling.
		return false;
	}

}
