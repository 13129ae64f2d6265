/* Stand-in for the AdMob SDK's AdListener (an ad service, not served here). */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists in this stub; AdMob's AdListener also has onAdClosed and
 * onAdFailedToLoad.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
