// Stand-in for the ad network's handler (banner, interstitial and their lifecycle), which is not
// rebuilt here: every call does nothing and no ad is requested.
package ads;

import android.app.Activity;

public class AdLifecycleHandler {

	public AdLifecycleHandler(Activity activity) { }

	public void showInterstitial() { }

	public void onStart() { }

	public void onResume() { }

	public void onPause() { }

	public void onStop() { }

	public void onDestroy() { }
}
