/*
 * Filters the shared file list by display name on every keystroke and on submit. Each pass puts a
 * new FileListAdapter over the matches and leaves the AppState list as it is.
 */
package home;

import androidx.appcompat.widget.SearchView;

import csv.file.reader.HomeActivity;

import recent.FileListAdapter;

import java.util.ArrayList;
import java.util.Locale;

import state.AppState;

/**
 * Shows only the files whose name contains the query, case-insensitive.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

	public final HomeActivity activity;

	public SearchQueryListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return onQueryTextChange(query);
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Both sides are lowered in the default locale, so "CSV" matches "data.csv". An empty
		// query matches every file.
		final String wanted = query.toLowerCase(Locale.getDefault());
		final ArrayList<String> found = new ArrayList<String>();
		for (String file : AppState.getInstance().files) {
			// String.valueOf turns a null name into the text "null" instead of throwing.
			if (String.valueOf(FileListAdapter.nameOf(this.activity, file)).toLowerCase(Locale.getDefault()).contains(wanted)) {
				found.add(file);
			}
		}
		// Each change builds a fresh adapter, so the earlier one is dropped and not updated.
		this.activity.recyclerView.setAdapter(new FileListAdapter(this.activity, found));
		return true;
	}

}
