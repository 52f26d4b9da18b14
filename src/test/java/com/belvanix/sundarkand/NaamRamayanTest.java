/*
 * Opens the Naam Ramayan player at position 0 and checks its title. It also checks that the words
 * are plain text with line breaks, then runs the shared control and teardown checks.
 */
package com.belvanix.sundarkand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NaamRamayanTest {

	@Test
	public void playerShowsPlainWordsAVerseALineAndPlays() {
		ActivityController<SoundNaamRamayan> screen = PlayerCheck.open(SoundNaamRamayan.class, 0);
		SoundNaamRamayan player = screen.get();
		assertEquals("॥नामरामायणम्॥", player.headingView.getText().toString());
		String words = player.lyricsView.getText().toString();
		assertFalse(words.contains("<br>"));
		// The third line, after splitting on newlines, shows that each <br> became a line break.
		assertEquals("शुद्धब्रह्मपरात्पर राम्॥१॥", words.split("\n")[2].trim());
		PlayerCheck.check(player, player.mediaPlayer);
		PlayerCheck.leaveWhilePlaying(screen, player.mediaPlayer);
	}
}
