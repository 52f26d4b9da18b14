/*
 * Checks with Robolectric that the MainStrot menu grid holds five tiles, and that tiles 0 and 4
 * carry the titles from SoundStrot.headingTitles and, when clicked, start SoundStrot with the same
 * heading. A second test opens SoundStrot at index 4, checks its heading and words, then hands its
 * player to PlayerCheck.
 */
package com.belvanix.sundarkand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StrotTest {

	@Test
	public void menuTilesOpenTheirStotraInOrder() {
		MainStrot menu = Robolectric.buildActivity(MainStrot.class).setup().get();
		PlayerCheck.registerRecordings();
		GridView grid = menu.gridView;
		assertEquals(5, grid.getAdapter().getCount());
		// Only the first and the last of the five tiles are tried.
		for (int i : new int[] { 0, 4 }) {
			assertEquals(SoundStrot.headingTitles[i], menu.photos.get(i).title);
			grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
			// Under Robolectric the click only records the intent, so a second activity is built
			// from it; its heading then proves the intent selects the right title.
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(SoundStrot.class.getName(), next.getComponent().getClassName());
			SoundStrot player = Robolectric.buildActivity(SoundStrot.class, next).setup().get();
			assertEquals(SoundStrot.headingTitles[i], player.headingView.getText().toString());
		}
	}

	@Test
	public void playerShowsTheChosenStotraAndPlays() {
		ActivityController<SoundStrot> screen = PlayerCheck.open(SoundStrot.class, 4);
		SoundStrot player = screen.get();
		assertEquals("शिवरामाष्टकस्तोत्रम्", player.headingView.getText().toString());
		assertEquals("Placeholder: the words of stotra 5.", player.lyricsView.getText().toString().trim());
		PlayerCheck.check(player, player.mediaPlayer);
		PlayerCheck.leaveWhilePlaying(screen, player.mediaPlayer);
	}
}
