/*
 * A dialog button listener that dismisses the dialog whichever button was tapped.
 */
package app.dialogs;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was tapped.
 */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
	public final int variant;

	public DialogCloseListener(int variant) {
		this.variant = variant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
