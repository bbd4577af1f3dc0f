/*
 * Serves as both the success and the error listener of one JSON request. A success stores the
 * answer's countryCode in the shared AppState, and a failure is only logged.
 */
package home;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import state.AppState;

/**
 * Listener of the launch request to ip-api.com: 8 keeps the answer's countryCode, 9 logs the error.
 */
public final class CountryCodeListener implements Response.Listener<JSONObject>, Response.ErrorListener {

	public final int variant;

	public CountryCodeListener(int variant) {
		this.variant = variant;
	}

	@Override
	public void onResponse(JSONObject response) {
		// optString gives an empty string when the key is missing, so countryCode then becomes
		// empty rather than null.
		AppState.getInstance().countryCode = response.optString("countryCode");
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("CountryCodeListener", "location request failed", error);
	}

}
