/*
 * A Runnable, posted for later, that sets its view back to VISIBLE when it runs.
 */
package app.main;

import android.view.View;

import app.color.ActionClickListener;

/**
 * Shows again the view that ActionClickListener hid.
 */
public final class DeferredAction implements Runnable {
	public final ActionClickListener listener;
	public final View view;
	public final int code;
	public final int variant;

	public DeferredAction(ActionClickListener listener, View view, int code, int variant) {
		this.listener = listener;
		this.view = view;
		this.code = code;
		this.variant = variant;
	}

	@Override
	public void run() {
		view.setVisibility(View.VISIBLE);
	}
}
