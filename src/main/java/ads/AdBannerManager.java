/*
 * Shows or hides the home screen's banner views, depending on whether ads are enabled and ad
 * removal was bought. loadAds sets both views' visibility from that one check and, when showing,
 * makes a new AdLifecycleHandler, which AdMenuVisibilityListener pauses and resumes. adSpace must
 * be set before loadAds runs, since it is used without a null check.
 */
package ads;

import android.app.Activity;
import android.view.View;

import csv.file.reader.R;
import csv.file.reader.revenue.AdMobInAppBillingActivity;

import app.csv.AlertHelper;

import billing.BillingService;

/**
 * The home screen's banner: ad_layout shows a plain placeholder banner while ads are enabled and
 * not paid for; otherwise ad_layout and ad_space are hidden.
 */
public final class AdBannerManager {

	public final Activity activity;
	public final View adLayout;
	public View adSpace = null;
	public boolean adsEnabled = false;
	public AdLifecycleHandler adHandler = null;

	public AdBannerManager(Activity activity, View adLayout) {
		this.activity = activity;
		this.adLayout = adLayout;
	}

	public void loadAds() {
		final boolean show = this.adsEnabled && AdMobInAppBillingActivity.shouldShowAds(this.activity);
		if (show) {
			this.adHandler = new AdLifecycleHandler(this.activity);
		}
		this.adLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		this.adSpace.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Asks the billing service to buy ad removal; tells the user when it did not go through.
	 */
	public void removeAds() {
		// After a completed purchase loadAds runs again, so the views follow the new purchase
		// state.
		if (BillingService.purchaseAdRemoval(this.activity)) {
			loadAds();
		} else {
			AlertHelper.showMessage(this.activity, this.activity.getString(R.string.prompt_purchase_not_completed));
		}
	}

}
