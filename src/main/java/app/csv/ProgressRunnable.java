/*
 * Runs on the UI thread to push one percentage from a LoadCsvTask into the loader's current
 * progress dialog helper, and does nothing when there is none; variant is stored but not read.
 */
package app.csv;

public final class ProgressRunnable implements Runnable {

	public final int variant;

	public final LoadCsvTask task;

	public final int percent;

	public ProgressRunnable(LoadCsvTask task, int percent, int variant) {
		this.variant = variant;
		this.task = task;
		this.percent = percent;
	}

	@Override
	public void run() {
		final ProgressDialogHelper progressObject = this.task.loader.progressDialog;
		if (progressObject != null) {
			progressObject.updateProgress(this.percent);
		}
	}

}
