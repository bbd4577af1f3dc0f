/*
 * Pauses the banner's AdLifecycleHandler while the action bar menu shows and resumes it when the
 * menu closes.
 */
package ads;

import androidx.appcompat.app.ActionBar;

/**
 * Pauses the ads while the toolbar's menu is open.
 */
public final class AdMenuVisibilityListener implements ActionBar.OnMenuVisibilityListener {

	public final AdBannerManager manager;

	public AdMenuVisibilityListener(AdBannerManager manager) {
		this.manager = manager;
	}

	@Override
	public void onMenuVisibilityChanged(boolean isVisible) {
		// No handler exists when loadAds chose not to show ads, and then nothing happens.
		if (this.manager.adHandler != null) {
			if (isVisible) {
				this.manager.adHandler.onPause();
			} else {
				this.manager.adHandler.onResume();
			}
		}
	}

}
