/*
 * Static helpers for file handling: which Android versions work with file paths, recent and
 * scanned file lists kept as JSON arrays in the "files" SharedPreferences, and single-column
 * content resolver queries that fill a FileMeta. Lists are read fresh on every call and written
 * back whole, so an edit is a load, a change and a save.
 */
package app.files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;

import app.model.FileMeta;

public abstract class FileUtils {

	/**
	 * The message is the expression followed by " must not be null", so "uri" gives "uri must not
	 * be null".
	 */
	public static void checkNotNull(Object value, String expression) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}

	/**
	 * Below Android 10 the app works with file paths instead of content Uris.
	 */
	public static boolean usesFilePaths() {
		// Q is API level 29, so path mode covers levels below 29.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
	}

	/**
	 * Scan mode lists the CSV files found on the device; it holds where the app works with paths.
	 */
	public static boolean isScanMode() {
		return usesFilePaths();
	}

	/**
	 * The opened files, newest first.
	 */
	public static ArrayList<String> getRecentFiles(Context context) {
		return load(context, "recent");
	}

	/**
	 * Puts the opened file first, once.
	 */
	public static void addRecentFile(Context context, String file) {
		ArrayList<String> files = getRecentFiles(context);
		// Removing before inserting keeps a file listed once: opening a with [b, a] saved gives
		// [a, b].
		files.remove(file);
		files.add(0, file);
		save(context, "recent", files);
	}

	/**
	 * The last scan's result.
	 */
	public static ArrayList<String> getScannedFiles(Context context) {
		return load(context, "scanned");
	}

	public static void saveScannedFiles(Context context, ArrayList<String> files) {
		save(context, "scanned", files);
	}

	/**
	 * Each query method returns a new FileMeta with only its own field filled.
	 */
	public static FileMeta queryName(Context context, Uri uri) {
		FileMeta meta = new FileMeta();
		meta.name = query(context, uri, OpenableColumns.DISPLAY_NAME);
		return meta;
	}

	/**
	 * A picked document's file path, for path mode: the file under external storage for an
	 * external-storage document, else the provider's data column; null when neither gives one.
	 */
	public static String queryPath(Context context, Uri uri) {
		// its document id is the volume and the path on it, as primary:Documents/x.csv
		if ("com.android.externalstorage.documents".equals(uri.getAuthority())
				&& DocumentsContract.getDocumentId(uri).startsWith("primary:")) {
			// substring(8) drops the 8 characters of "primary:", leaving Documents/x.csv, which is
			// resolved against the external storage directory.
			return new File(Environment.getExternalStorageDirectory(), DocumentsContract.getDocumentId(uri).substring(8)).getPath();
		}
		return query(context, uri, MediaStore.MediaColumns.DATA);
	}

	public static FileMeta queryLastModified(Context context, Uri uri) {
		FileMeta meta = new FileMeta();
		// A missing value gives 0 through toLong.
		meta.lastModified = toLong(query(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED));
		return meta;
	}

	public static FileMeta querySize(Context context, Uri uri) {
		FileMeta meta = new FileMeta();
		meta.length = toLong(query(context, uri, OpenableColumns.SIZE));
		return meta;
	}

	// the column's value in the provider's first row; null when it has none
	private static String query(Context context, Uri uri, String column) {
		// try-with-resources closes the cursor on every path; a null cursor or an empty result
		// gives null.
		try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	private static long toLong(String value) {
		// Missing values count as 0; text that is not a whole number throws NumberFormatException.
		return value == null ? 0L : Long.parseLong(value);
	}

	private static ArrayList<String> load(Context context, String key) {
		ArrayList<String> files = new ArrayList<String>();
		try {
			// An absent key reads as "[]", an empty list; stored text that is not a JSON array
			// ends in IllegalStateException.
			JSONArray array = new JSONArray(context.getSharedPreferences("files", Context.MODE_PRIVATE).getString(key, "[]"));
			for (int i = 0; i < array.length(); i++) {
				files.add(array.getString(i));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return files;
	}

	private static void save(Context context, String key, ArrayList<String> files) {
		// apply writes in the background, and the whole list replaces what was stored under the
		// key.
		context.getSharedPreferences("files", Context.MODE_PRIVATE).edit().putString(key, new JSONArray(files).toString()).apply();
	}
}
