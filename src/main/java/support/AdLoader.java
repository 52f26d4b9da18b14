package support;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Every screen's ad requests: the banner of its layout, and interstitials.
 */
public class AdLoader {
	public static final String TAG = "AdLoader";
	/** The ads SDK's published test unit for interstitials. */
	public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

	public static void loadBanner(Activity activity, AdView adView) {
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				Log.i(TAG, "Banner not loaded: " + error.getMessage());
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
	}

	/** Requests an interstitial; when show is true, shows it once it has loaded. */
	public static void requestInterstitial(final Activity activity, final boolean show) {
		InterstitialAd.load(activity, INTERSTITIAL_UNIT_ID, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						if (show) {
							ad.show(activity);
						}
					}

					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						Log.i(TAG, "Interstitial not loaded: " + error.getMessage());
					}
				});
	}
}
