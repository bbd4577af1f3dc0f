/*
 * Decides whether ads show: only while BillingService does not report ad removal as bought.
 */
package csv.file.reader.revenue;

import android.app.Activity;

import billing.BillingService;

public final class AdMobInAppBillingActivity {

	/**
	 * True unless ad removal was bought.
	 */
	public static boolean shouldShowAds(Activity activity) {
		return !BillingService.isAdRemovalBought(activity);
	}

}
