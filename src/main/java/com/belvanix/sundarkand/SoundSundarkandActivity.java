/*
 * Plays one bundled audio track next to a local HTML page. onCreate picks the heading and raw
 * resource from static arrays by the "position" extra, creates a MediaPlayer and wires play/pause,
 * touch seeking, buffering display and a completion icon reset. updateProgress moves the seek bar
 * to the player position and reposts a SeekBarUpdater every 100 ms while playing. onDestroy
 * removes that callback and then releases the player.
 */
package com.belvanix.sundarkand;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import support.AdLoader;
import support.PlayPauseClickListener2;
import support.SeekBarUpdater;

public class SoundSundarkandActivity extends Activity {
	public final Handler myHandler = new Handler();

	public MediaPlayer mp;
	public Runnable currentProgress;
	public int currentState;
	public TextView heading;
	public TextView starttimer,endtimer;
	public SeekBar sb;
	public ImageView playpause;
	/**
	 * The arrays have 10 slots, but the static block fills only index 0, so the position extra
	 * must be 0.
	 */
	public static String[] title,description;
	public static int[] source;
	public int clickedposition;
	/**
	 * A new SeekBarUpdater replaces currentProgress on each call, so onDestroy removes the latest
	 * posted one. Once the player stops, no further post is made and the loop ends.
	 */
	public static void updateProgress(SoundSundarkandActivity activity) {
		if(activity.mp.isPlaying()){
			activity.currentProgress = new SeekBarUpdater(activity);
			activity.sb.setProgress(activity.mp.getCurrentPosition());
			activity.myHandler.postDelayed(activity.currentProgress, 100);
		}
	}
	static{
		title= new String[10];
		title[0]="श्री राम चरित मानस-पञ्चम सोपान सुन्दरकाण्ड";
		description=new String[10];
		description[0]="";
		source=new int[10];
		source[0]=R.raw.sundarkand;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sundarkand);
		AdLoader.loadBanner(this,(AdView) this.findViewById(R.id.banner));
		WebView webview = (WebView) findViewById(R.id.webView);
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.loadUrl("file:///android_asset/sundarkand.html");
		heading=(TextView)this.findViewById(R.id.heading);
		starttimer=(TextView)this.findViewById(R.id.starttimer);
		endtimer=(TextView)this.findViewById(R.id.endtimer);
		sb=(SeekBar)this.findViewById(R.id.seekBar1);
		playpause=(ImageView)this.findViewById(R.id.playpause);
		Bundle extras = getIntent().getExtras();
		// extras must be non-null, or this call throws.
		clickedposition=extras.getInt("position");
		heading.setText(title[clickedposition]);
		Html.fromHtml(description[clickedposition]).toString();
		// MediaPlayer.create returns null if the resource can't be prepared, and the listener
		// setup below would then throw.
		mp = MediaPlayer.create(getApplicationContext(), source[clickedposition]);
		playpause.setOnClickListener(new PlayPauseClickListener2(this));
		sb.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View seekbar, MotionEvent event) {
				// Seeking on touch happens only while playing. Returning false lets the SeekBar
				// handle the touch as usual.
				if (mp.isPlaying()) {
					SeekBar sb=(SeekBar)seekbar;
					int playPositionInMilliseconds = sb.getProgress();
					mp.seekTo(playPositionInMilliseconds);

				}
				return false;
			}
		});
		mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// percent runs 0-100 and is shown as secondary progress.
				sb.setSecondaryProgress(percent);
			}
		});

		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				// When the track ends, the icon goes back to play.
				playpause.setImageResource(R.drawable.play);

			}});
	}
	@Override
	protected void onDestroy() {
		// Leaving or rotating the screen stops the progress loop and releases the player.
		myHandler.removeCallbacks(currentProgress);
		// Callbacks are removed first so a queued updater cannot call isPlaying on a released
		// player.
		mp.release();
		super.onDestroy();
	}
}
