package helpers;

import android.view.View;

import com.belvanix.sundarkand.R;
import com.belvanix.sundarkand.SoundNaamRamayan;

import support.SeekBarUpdater;

/**
 * Play/pause button of SoundNaamRamayan. Starting playback sizes the seek bar and the end timer to
 * the recording's duration and starts the progress loop.
 */
public class PlayPauseListener implements View.OnClickListener {
	private final SoundNaamRamayan activity;

	public PlayPauseListener(SoundNaamRamayan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mediaPlayer.isPlaying()) {
			activity.mediaPlayer.pause();
			activity.playPauseButton.setImageResource(R.drawable.play);
		} else {
			activity.mediaPlayer.start();
			activity.playPauseButton.setImageResource(R.drawable.pause);
			activity.seekBar.setMax(activity.mediaPlayer.getDuration());
			activity.endTimerView.setText(SeekBarUpdater.formatTime(activity.mediaPlayer.getDuration()));
			SoundNaamRamayan.scheduleProgressUpdate(activity);
		}
	}
}
