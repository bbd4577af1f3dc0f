/*
 * Offers the same name, date or size ordering as FileComparator, but for content URI strings. On
 * every comparison it looks up each URI's name, last-modified time or size through FileUtils with
 * the stored Context, and sort 1 or any other value picks the direction.
 */
package app.csv;

import android.content.Context;
import android.net.Uri;

import java.util.Comparator;

import app.files.FileUtils;

import app.model.FileMeta;

public final class FileUriComparator implements Comparator<String> {

	public final int sort;
	public final int prefType;
	public final Context context;
	
	@Override
	public int compare(String o1, String o2) {
		switch (this.prefType) {
		case 0:
			return this.compareNames(o1, o2);
		case 1:
			return this.compareDates(o1, o2);
		default:
			return this.compareSizes(o1, o2);
		}
	}
	
	public FileUriComparator(Context context,
			int pSort,
			int pPrefType) {
		this.sort = pSort;
		this.prefType = pPrefType;
		this.context = context;
	}
	
	private int compareNames(String uriStr1, String uriStr2) {
		final Uri uri1 = Uri.parse(uriStr1);
		final Uri uri2 = Uri.parse(uriStr2);
		final FileMeta meta1 = FileUtils.queryName(context, uri1);
		final FileMeta meta2 = FileUtils.queryName(context, uri2);
		if (this.sort == 1) { 
			// Concatenating with "" turns a null name into the text "null" instead of throwing;
			// the comparison is case-sensitive over the whole name and ascending when sort is 1.
			return ("" + meta1.name).compareTo("" + meta2.name);
		} else {
			return ("" + meta2.name).compareTo("" + meta1.name);
		}
	}
	
	private int compareDates(String uriStr1, String uriStr2) {
		final Uri uri1 = Uri.parse(uriStr1);
		final Uri uri2 = Uri.parse(uriStr2);
		final FileMeta meta1 = FileUtils.queryLastModified(context, uri1);
		final FileMeta meta2 = FileUtils.queryLastModified(context, uri2);
		// Sort 1 compares meta2 against meta1, so newer entries come first; other values put the
		// oldest first.
		if (this.sort == 1) {
			return Long.valueOf(meta2.lastModified).compareTo(meta1.lastModified);			
		} else {
			return Long.valueOf(meta1.lastModified).compareTo(meta2.lastModified);
		}
	}
	
	private int compareSizes(String uriStr1, String uriStr2) {
		final Uri uri1 = Uri.parse(uriStr1);
		final Uri uri2 = Uri.parse(uriStr2);
		final FileMeta meta1 = FileUtils.querySize(context, uri1);
		final FileMeta meta2 = FileUtils.querySize(context, uri2);
		// Sort 1 puts smaller sizes first; other values compare meta2 against meta1 as Longs,
		// which puts larger sizes first.
		if (this.sort == 1) {
			if (meta2.length > meta1.length) { return -1; }
			if (meta2.length >= meta1.length) { return 0; }
			return 1;
		} else {
			return Long.valueOf(meta2.length).compareTo(meta1.length);
		}
	}

}
