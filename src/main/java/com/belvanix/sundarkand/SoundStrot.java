/*
 * Plays one recording and keeps a seek bar and two timers in step with it. onCreate fills the
 * views from the arrays at the intent's position and creates the player. The play/pause button
 * starts playback and the scheduleProgressUpdate loop, which re-posts itself on handler until
 * playback stops. The seek bar, the completion listener and onDestroy all act on the same
 * mediaPlayer and handler.
 */
package com.belvanix.sundarkand;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import support.AdLoader;
import support.SeekBarUpdater;

/**
 * Player for the stotra whose MainStrot tile sent the "position" extra. The three arrays are
 * parallel and in MainStrot's tile order. The words are placeholders, one line each.
 */
public class SoundStrot extends Activity {
	public static int[] audioResIds = { R.raw.mahalakshmi, R.raw.ashtalakshmi, R.raw.saraswati,
			R.raw.rinmochan, R.raw.shivramashtak };
	public static String[] headingTitles = { "महालक्ष्मी  स्तोत्रम्", "अष्टलक्ष्मी स्तोत्रम्",
			"श्रीसरस्वती स्तोत्रम्", "ऋणमोचन मंगल स्तोत्र", "शिवरामाष्टकस्तोत्रम्" };
	public static String[] lyricsHtml = { "Placeholder: the words of stotra 1.<br>",
			"Placeholder: the words of stotra 2.<br>", "Placeholder: the words of stotra 3.<br>",
			"Placeholder: the words of stotra 4.<br>", "Placeholder: the words of stotra 5.<br>" };

	public TextView headingView, lyricsView, startTimerView, endTimerView;
	public MediaPlayer mediaPlayer;
	public ImageView playPauseButton;
	public SeekBar seekBar;
	/**
	 * Bound to the looper of the thread that builds the activity, so the progress ticks run on the
	 * UI thread.
	 */
	public final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, since window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songplayactivity);
		AdLoader.loadBanner(this, (AdView) findViewById(R.id.banner));
		headingView = (TextView) findViewById(R.id.heading);
		lyricsView = (TextView) findViewById(R.id.songyrics);
		startTimerView = (TextView) findViewById(R.id.starttimer);
		endTimerView = (TextView) findViewById(R.id.endtimer);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		playPauseButton = (ImageView) findViewById(R.id.playpause);
		// This index is used for all three arrays, so it must lie in 0 to 4.
		int position = getIntent().getExtras().getInt("position");
		headingView.setText(headingTitles[position]);
		// fromHtml turns each <br> into a line break, and toString drops any styling, leaving
		// plain text.
		lyricsView.setText(Html.fromHtml(lyricsHtml[position]).toString());
		mediaPlayer = MediaPlayer.create(getApplicationContext(), audioResIds[position]);
		playPauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					playPauseButton.setImageResource(R.drawable.play);
				} else {
					mediaPlayer.start();
					playPauseButton.setImageResource(R.drawable.pause);
					// The max is in milliseconds, the same unit as getCurrentPosition: a 3000 ms
					// recording gives max 3000 and an end timer of 0:03.
					seekBar.setMax(mediaPlayer.getDuration());
					endTimerView.setText(SeekBarUpdater.formatTime(mediaPlayer.getDuration()));
					scheduleProgressUpdate();
				}
			}
		});
		// Progress is in milliseconds; a touch while paused does not move the player.
		seekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// This listener runs before the bar's own touch handling, so seekTo gets the
				// progress the bar held when the touch arrived. Returning false still lets the bar
				// move its thumb.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.seekTo(seekBar.getProgress());
				}
				return false;
			}
		});
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Only the icon is reset here. The progress loop ends by itself when its next
				// check finds the player stopped.
				playPauseButton.setImageResource(R.drawable.play);
			}
		});
	}

	/** Leaving or rotating the screen stops the progress loop and releases the player. */
	@Override
	protected void onDestroy() {
		// Pending ticks are cleared first so that no queued runnable calls getCurrentPosition on
		// the released player, which would throw IllegalStateException.
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
		super.onDestroy();
	}

	/** While playing, syncs the bar now and the start timer 100 ms later, then repeats. */
	public void scheduleProgressUpdate() {
		if (mediaPlayer.isPlaying()) {
			seekBar.setProgress(mediaPlayer.getCurrentPosition());
			// The bar moves on each call, while the start timer changes 100 ms later in this
			// runnable, which then calls back here. The first call that finds the player paused or
			// finished posts nothing.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startTimerView.setText(SeekBarUpdater.formatTime(mediaPlayer.getCurrentPosition()));
					scheduleProgressUpdate();
				}
			}, 100);
		}
	}
}
