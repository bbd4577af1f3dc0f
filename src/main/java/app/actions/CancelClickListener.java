/*
 * A dialog button listener that cancels the held AsyncTask and dismisses the dialog.
 */
package app.actions;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Cancel on a progress dialog: stops the task and closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

	public final AsyncTask task;

	public final int variant;

	public CancelClickListener(AsyncTask task, int variant) {
		this.task = task;
		this.variant = variant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Passing true lets cancel interrupt the task's thread if it is already running.
		this.task.cancel(true);
		dialog.dismiss();
	}

}
