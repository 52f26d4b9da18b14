/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * support.AdLoader and the layouts use. It serves no ad: every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class LoadAdError {
	private final String message;

	public LoadAdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
