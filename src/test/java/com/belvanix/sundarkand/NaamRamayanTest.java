package com.belvanix.sundarkand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaamRamayanTest {

	@Test
	public void playerShowsPlainWordsAVerseALineAndPlays() {
		SoundNaamRamayan player = PlayerCheck.open(SoundNaamRamayan.class, 0);
		assertEquals("॥नामरामायणम्॥", player.headingView.getText().toString());
		String words = player.lyricsView.getText().toString();
		assertFalse(words.contains("<br>"));
		assertEquals("शुद्धब्रह्मपरात्पर राम्॥१॥", words.split("\n")[2].trim());
		PlayerCheck.check(player, player.mediaPlayer);
	}
}
