/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * support.AdLoader and the layouts use. It serves no ad: every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(LoadAdError error) {
	}
}
