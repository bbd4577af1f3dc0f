/*
 * Shows file identifiers as rows of names that open their file when tapped. An identifier is a
 * path in scan mode and a content URI string otherwise. The static open is the shared entry point
 * for the home picker, the search results and a row tap. It records the file as recent, reloads
 * the home list, and then starts a CsvLoader bound to the activity.
 */
package recent;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import csv.file.reader.HomeActivity;
import csv.file.reader.R;

import app.csv.CsvLoader;
import app.files.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * A row per file with its name; a tap opens the file.
 */
public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Row> {

	public final HomeActivity activity;

	public final ArrayList<String> files;

	/**
	 * The list is kept as given; the search builds a new one for each query.
	 */
	public FileListAdapter(HomeActivity activity, ArrayList<String> files) {
		this.activity = activity;
		this.files = files;
	}

	/**
	 * The file's name: the last part of a path in scan mode, else the content provider's name.
	 */
	public static String nameOf(Context context, String file) {
		// Outside scan mode the string must parse as a content URI.
		return FileUtils.isScanMode() ? new File(file).getName() : FileUtils.queryName(context, Uri.parse(file)).name;
	}

	/**
	 * Records the file as recent and loads it; the rows then open in the viewer.
	 */
	public static void open(HomeActivity activity, String file) {
		FileUtils.addRecentFile(activity, file);
		// The reload comes before the CSV load starts, so the list already shows the new entry.
		activity.loadRecentFiles();
		CsvLoader loader = new CsvLoader();
		loader.homeActivity = activity;
		loader.restoreResults = true;
		loader.loadCsv(activity, file);
	}

	@Override
	public Row onCreateViewHolder(ViewGroup parent, int viewType) {
		// Not attached here, because the RecyclerView attaches the view itself; the parent only
		// supplies layout params. The layout's root must be a TextView, since bind casts it.
		return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
	}

	@Override
	public void onBindViewHolder(Row row, int position) {
		// Captured so the click opens the file bound at this moment. Each bind replaces the
		// listener, so a recycled row follows its new file.
		final String file = this.files.get(position);
		((TextView) row.itemView).setText(nameOf(this.activity, file));
		row.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(FileListAdapter.this.activity, file);
			}
		});
	}

	@Override
	public int getItemCount() {
		return this.files.size();
	}

	/**
	 * A plain holder whose item view is the name TextView itself.
	 */
	public static final class Row extends RecyclerView.ViewHolder {
		public Row(View itemView) {
			super(itemView);
		}
	}

}
