/*
 * Mutable holder for an activity context, an optional HomeActivity reference and a counter; the
 * constructor sets only the context.
 */
package app.csv;

import android.app.Activity;
import android.content.Context;

import csv.file.reader.HomeActivity;

public final class ContextHolder {

	public Context context = null;

	public HomeActivity homeActivity = null;

	public int count = 0;
	
	public ContextHolder(Activity pContext) {
		this.context = pContext;
	}

}
