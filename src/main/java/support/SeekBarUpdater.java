package support;

import com.belvanix.sundarkand.SoundSundarkandActivity;

import java.util.Locale;

/**
 * The Runnable that SoundSundarkandActivity.updateProgress posts: shows the playback position in
 * the start timer and asks for the next tick.
 */
public class SeekBarUpdater implements Runnable {
	private final SoundSundarkandActivity activity;

	public SeekBarUpdater(SoundSundarkandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.starttimer.setText(formatTime(activity.mp.getCurrentPosition()));
		SoundSundarkandActivity.updateProgress(activity);
	}

	/** Milliseconds as minutes:seconds, e.g. 83000 gives 1:23. */
	public static String formatTime(int millis) {
		int seconds = millis / 1000;
		return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
	}
}
