/* Stand-in for the Vungle SDK (an ad service, not served here; no network): each call is logged. */
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public boolean init(final Context context, final String appId) {
		Log.i("VunglePub", "init " + appId);
		return true;
	}

	public void onPause() {
		Log.i("VunglePub", "onPause");
	}

	public void onResume() {
		Log.i("VunglePub", "onResume");
	}
}
