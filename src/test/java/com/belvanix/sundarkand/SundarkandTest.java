/*
 * Checks with Robolectric that MainSundarKandActivity shows its title in the bundled font, and a
 * single tile whose click starts SoundSundarkandActivity with position 0. A second test opens that
 * player at 0 and checks that it shows title[0] as its heading and loads the bundled HTML page. It
 * then hands its player to PlayerCheck.
 */
package com.belvanix.sundarkand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SundarkandTest {

	@Test
	public void menuShowsTitleAndOneTileThatOpensThePlayerAtZero() {
		MainSundarKandActivity menu = Robolectric.buildActivity(MainSundarKandActivity.class).setup().get();
		assertEquals("श्री सुन्दरकाण्ड", menu.title.getText().toString());
		// Robolectric's typeface shadow keeps the name the font was loaded under, so only the file
		// name at its end is compared.
		assertTrue(shadowOf(menu.title.getTypeface()).getFontDescription().getFamilyName().endsWith("AGENCYB.TTF"));
		GridView grid = menu.gridView;
		assertEquals(1, grid.getAdapter().getCount());
		// numColumns is read only after PlayerCheck.idle(0), and must then be positive and equal
		// to the grid's own column count.
		PlayerCheck.idle(0);
		assertTrue(menu.photoAdapter.numColumns > 0);
		assertEquals(grid.getNumColumns(), menu.photoAdapter.numColumns);
		grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(SoundSundarkandActivity.class.getName(), next.getComponent().getClassName());
		// The default of -1 makes a missing extra fail instead of passing as 0.
		assertEquals(0, next.getIntExtra("position", -1));
	}

	@Test
	public void playerShowsHeadingAndPageAndPlays() {
		ActivityController<SoundSundarkandActivity> screen = PlayerCheck.open(SoundSundarkandActivity.class, 0);
		SoundSundarkandActivity player = screen.get();
		assertEquals(SoundSundarkandActivity.title[0], ((TextView) player.findViewById(R.id.heading)).getText().toString());
		assertEquals("file:///android_asset/sundarkand.html",
				shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
		PlayerCheck.check(player, player.mp);
		PlayerCheck.leaveWhilePlaying(screen, player.mp);
	}
}
