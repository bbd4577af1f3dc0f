// Stand-in for the billing service, which is not rebuilt here: it answers that ad removal is not
// bought and that no purchase goes through. Only a test's own call to setAdRemovalBought changes
// the answer; the app never calls it.
package billing;

import android.app.Activity;
import android.content.Context;

public final class BillingService {

	private static boolean adRemovalBought = false;

	public static boolean isAdRemovalBought(Context context) {
		return adRemovalBought;
	}

	public static boolean purchaseAdRemoval(Activity activity) {
		return false;
	}

	public static void setAdRemovalBought(boolean bought) {
		adRemovalBought = bought;
	}
}
