// Stand-in for the billing service, which is not rebuilt here: it answers that ad removal is not
// bought and that no purchase goes through.
package billing;

import android.app.Activity;
import android.content.Context;

public final class BillingService {

	public static boolean isAdRemovalBought(Context context) {
		return false;
	}

	public static boolean purchaseAdRemoval(Activity activity) {
		return false;
	}
}
