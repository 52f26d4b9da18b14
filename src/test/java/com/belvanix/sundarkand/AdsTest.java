/*
 * Sets up MainStrot under Robolectric and counts AdLoader's failure logs during setup. It expects
 * exactly one banner request and five interstitial requests to fail.
 */
package com.belvanix.sundarkand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import support.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void screenRequestsBannerAndInterstitialsThroughAdLoader() {
		MainStrot menu = Robolectric.buildActivity(MainStrot.class).setup().get();
		assertTrue(menu.findViewById(R.id.banner) instanceof AdView);
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLoader.TAG)) {
			// The text before the first colon tells the two message kinds apart, without the error
			// text that follows.
			messages.add(item.msg.substring(0, item.msg.indexOf(':')));
		}
		assertEquals(1, messages.stream().filter("Banner not loaded"::equals).count());
		assertEquals(5, messages.stream().filter("Interstitial not loaded"::equals).count());
	}
}
