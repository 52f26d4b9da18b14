/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * support.AdLoader and the layouts use. It serves no ad: every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

	public static void load(Context context, String adUnitId, AdRequest request,
			InterstitialAdLoadCallback callback) {
		callback.onAdFailedToLoad(new LoadAdError("No ad to serve."));
	}

	public abstract void show(Activity activity);
}
