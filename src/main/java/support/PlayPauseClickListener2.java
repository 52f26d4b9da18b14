package support;

import android.view.View;

import com.belvanix.sundarkand.R;
import com.belvanix.sundarkand.SoundSundarkandActivity;

/**
 * Play/pause button of SoundSundarkandActivity. Starting playback sizes the seek bar and the end
 * timer to the recording's duration and starts the progress loop.
 */
public class PlayPauseClickListener2 implements View.OnClickListener {
	private final SoundSundarkandActivity activity;

	public PlayPauseClickListener2(SoundSundarkandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mp.isPlaying()) {
			activity.mp.pause();
			activity.playpause.setImageResource(R.drawable.play);
		} else {
			activity.mp.start();
			activity.playpause.setImageResource(R.drawable.pause);
			activity.sb.setMax(activity.mp.getDuration());
			activity.endtimer.setText(SeekBarUpdater.formatTime(activity.mp.getDuration()));
			SoundSundarkandActivity.updateProgress(activity);
		}
	}
}
