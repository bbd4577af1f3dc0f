/*
 * Scans external storage for CSV files on a background thread and lists them on the home screen.
 * onPreExecute shows the loading views. doInBackground walks the folder tree depth first and sorts
 * the paths. onPostExecute, back on the UI thread, saves the list, puts it into AppState, gives it
 * to a new FileListAdapter and hides the loading views. All three share the same files list.
 */
package helpers;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import csv.file.reader.HomeActivity;

import app.csv.FileComparator;
import app.files.FileUtils;

import recent.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import state.AppState;

/**
 * Finds the .csv files under external storage, sorts them, keeps them as the scanned files and
 * shows them, or no_media when there are none.
 */
public final class MediaScanTask extends AsyncTask {

	public final HomeActivity activity;
	public final RecyclerView recyclerView;
	public final View loading;
	public final View progressInfo;
	public final View noMedia;
	public final int sortType;
	public final int sortOrder;

	public final ArrayList<String> files = new ArrayList<String>();

	public MediaScanTask(HomeActivity activity, RecyclerView recyclerView, View loading, View progressInfo,
			View noMedia, int sortType, int sortOrder) {
		this.activity = activity;
		this.recyclerView = recyclerView;
		this.loading = loading;
		this.progressInfo = progressInfo;
		this.noMedia = noMedia;
		this.sortType = sortType;
		this.sortOrder = sortOrder;
	}

	@Override
	public void onPreExecute() {
		this.loading.setVisibility(View.VISIBLE);
		this.progressInfo.setVisibility(View.VISIBLE);
		this.noMedia.setVisibility(View.GONE);
	}

	@Override
	public Object doInBackground(Object[] objects) {
		scan(Environment.getExternalStorageDirectory());
		// FileComparator's key is 0 name, 1 date, 2 size
		Collections.sort(this.files, new FileComparator(this.sortOrder, this.sortType - 1));
		return null;
	}

	private void scan(File folder) {
		// listFiles returns null for a folder that cannot be read, and that folder is skipped.
		final File[] children = folder.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				scan(child);
			} else if (child.getName().toLowerCase(Locale.ROOT).endsWith(".csv")) {
				this.files.add(child.getPath());
			}
		}
	}

	@Override
	public void onPostExecute(Object result) {
		FileUtils.saveScannedFiles(this.activity, this.files);
		AppState.getInstance().files = this.files;
		this.recyclerView.setAdapter(new FileListAdapter(this.activity, this.files));
		this.loading.setVisibility(View.GONE);
		this.progressInfo.setVisibility(View.GONE);
		// no_media shows only for an empty result.
		this.noMedia.setVisibility(this.files.isEmpty() ? View.VISIBLE : View.GONE);
	}

}
