/*
 * Stand-in for the Unity Ads SDK (an ad service, not served here; no network): initialize makes
 * an ad ready at once; show() logs instead of playing one.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public final class UnityAds {
	private static boolean ready;

	private UnityAds() {
	}

	public static void initialize(final Activity activity, final String gameId) {
		ready = true;
		Log.i("UnityAds", "initialize " + gameId);
	}

	public static boolean isReady() {
		return ready;
	}

	public static void show(final Activity activity) {
		Log.i("UnityAds", "show");
	}
}
