/*
 * Shows a non-cancelable alert with the given message and a single OK button, whose click is
 * handled by a DialogCloseListener constructed with the argument 2.
 */
package app.csv;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import csv.file.reader.R;

import app.dialogs.DialogCloseListener;

public abstract class AlertHelper {
	
	public static void showMessage(Context context, String msg) {
		final AlertDialog dialog = new AlertDialog.Builder(context)
				.setCancelable(false)
				.setMessage(msg)
				.setPositiveButton(context.getString(R.string.okay), new DialogCloseListener(2))
				.create();
		dialog.show();
	}
	
}
