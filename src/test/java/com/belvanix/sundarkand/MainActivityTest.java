/*
 * Clicks each home button in turn and checks the activity each one starts, and that the Naam
 * Ramayan intent carries position 0.
 */
package com.belvanix.sundarkand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void buttonsOpenTheThreeSections() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = { R.id.sundarkand, R.id.strot, R.id.naamramayan };
		Class<?>[] sections = { MainSundarKandActivity.class, MainStrot.class, SoundNaamRamayan.class };
		Intent next = null;
		for (int i = 0; i < 3; i++) {
			home.findViewById(buttons[i]).performClick();
			// This takes the next recorded intent off the queue, so each click is checked on its
			// own.
			next = shadowOf(home).getNextStartedActivity();
			assertEquals(sections[i].getName(), next.getComponent().getClassName());
		}
		// The -1 default would show up if the extra were missing.
		assertEquals(0, next.getIntExtra("position", -1));
	}
}
