/*
 * Drives a player screen through Robolectric. open registers every raw recording as 3000 ms long
 * and starts the screen with a position extra. check presses play, lets the main looper run,
 * touches the bar, pauses, and plays to the end. leaveWhilePlaying destroys a playing screen. idle
 * drives all timing, including the handler's ticks and the shadow player's progress.
 */
package com.belvanix.sundarkand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Drives a player screen's controls as a user would, with 3 s recordings. */
final class PlayerCheck {

	/** Registers every raw recording for 3000 ms, standing in for the device's decoder. */
	static void registerRecordings() {
		// Each public field of R.raw holds one recording's resource id.
		for (java.lang.reflect.Field raw : R.raw.class.getFields()) {
			try {
				// The entry is keyed by the android.resource URI built from the package and the
				// id.
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
						+ "com.belvanix.sundarkand/" + raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(3000, 0));
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
	}

	static <T extends Activity> ActivityController<T> open(Class<T> player, int position) {
		registerRecordings();
		Intent intent = new Intent().putExtra("position", position);
		// setup runs create, start and resume, so the views and the player exist on return.
		return Robolectric.buildActivity(player, intent).setup();
	}

	/** Play, the bar and both timers, touch-seek, pause, and the play icon back at the end. */
	static void check(Activity activity, MediaPlayer player) {
		ImageView playpause = (ImageView) activity.findViewById(R.id.playpause);
		SeekBar bar = (SeekBar) activity.findViewById(R.id.seekBar1);
		TextView start = (TextView) activity.findViewById(R.id.starttimer);

		playpause.performClick();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(playpause.getDrawable()).getCreatedFromResId());
		// Both the max and the end timer come from the registered 3000 ms: 3000 / 1000 gives 0:03.
		assertEquals(3000, bar.getMax());
		assertEquals("0:03", ((TextView) activity.findViewById(R.id.endtimer)).getText().toString());

		// After 1150 ms, the last timer tick was at about 1100 ms, which formats as 0:01.
		idle(1150);
		assertEquals("0:01", start.getText().toString());
		assertTrue(bar.getProgress() >= 1000);

		// Setting the progress first matters because the touch listener seeks to whatever the bar
		// holds before handling the ACTION_DOWN at x 0.
		bar.setProgress(2000);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		idle(0);
		assertEquals(2000, player.getCurrentPosition());

		playpause.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.play, shadowOf(playpause.getDrawable()).getCreatedFromResId());

		playpause.performClick();
		// Playing resumes from 2000 ms, so 1500 ms passes the 3000 ms end and the completion
		// listener restores the play icon.
		idle(1500);
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.play, shadowOf(playpause.getDrawable()).getCreatedFromResId());
	}

	/** Leaving the screen while it plays releases the player. */
	static void leaveWhilePlaying(ActivityController<?> screen, MediaPlayer player) {
		((ImageView) screen.get().findViewById(R.id.playpause)).performClick();
		// onDestroy releases the player, which puts the shadow into END.
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	static void idle(long millis) {
		// This advances the main looper's clock by millis and runs each task that falls due.
		// idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
