package helpers;

import com.belvanix.sundarkand.SoundNaamRamayan;

import support.SeekBarUpdater;

/**
 * The Runnable that SoundNaamRamayan.scheduleProgressUpdate posts: shows the playback position in
 * the start timer and asks for the next tick.
 */
public class ProgressUpdater implements Runnable {
	private final SoundNaamRamayan activity;

	public ProgressUpdater(SoundNaamRamayan activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startTimerView.setText(SeekBarUpdater.formatTime(activity.mediaPlayer.getCurrentPosition()));
		SoundNaamRamayan.scheduleProgressUpdate(activity);
	}
}
