package com.google.firebase;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import state.AppState;

/**
 * Listener of the launch request to ip-api.com: 8 keeps the answer's countryCode, 9 logs the error.
 */
public final class c_2 implements Response.Listener<JSONObject>, Response.ErrorListener {

	public final int variant;

	public c_2(int variant) {
		this.variant = variant;
	}

	@Override
	public void onResponse(JSONObject response) {
		AppState.getInstance().countryCode = response.optString("countryCode");
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("c_2", "location request failed", error);
	}

}
