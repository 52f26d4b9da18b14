/*
 * Shows one chant from the static tables: its heading, its lyrics as plain text and its audio,
 * with a seek bar that tracks playback. onCreate reads the position extra from the launching
 * intent, and that one index selects the same slot in the three parallel arrays. Playback starts
 * and stops through PlayPauseListener, which is given the activity itself. While the player is
 * playing, scheduleProgressUpdate copies the playback position in milliseconds into the seek bar
 * and posts a ProgressUpdater on the shared handler 100 ms later. onDestroy removes the pending
 * update before it releases the player.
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

import helpers.PlayPauseListener;
import helpers.ProgressUpdater;
import support.AdLoader;

/**
 * The helpers receive this activity and reach its public fields directly, so renaming or hiding a
 * field affects them too.
 */
public class SoundNaamRamayan extends Activity {
/**
 * Entries at the same index across audioResIds, headingTitles and lyricsHtml describe one chant,
 * and all three arrays hold ten slots. The static block fills only index 0, so indexes 1 to 9 keep
 * Java defaults: 0 for the ids and null for the strings.
 */
public static int[] audioResIds = new int[10];
public static String[] headingTitles = new String[10];
public static String[] lyricsHtml = new String[10];
static {
	audioResIds[0] = R.raw.naamramayanm;
	headingTitles[0] = "॥नामरामायणम्॥";
	lyricsHtml[0] = "॥नामरामायणम्॥ \t<br>"
						+ "॥बालकाण्डः॥ \t<br>"
						+ "शुद्धब्रह्मपरात्पर राम्॥१॥\t<br>"
						+ "कालात्मकपरमेश्वर राम्॥२॥\t<br>"
						+ "शेषतल्पसुखनिद्रित राम्॥३॥\t<br>"
						+ "ब्रह्माद्यामरप्रार्थित राम्॥४॥\t<br>"
						+ "चण्डकिरणकुलमण्डन राम्॥५॥\t<br>"
						+ "श्रीमद्दशरथनन्दन राम्॥६॥\t<br>"
						+ "कौसल्यासुखवर्धन राम्॥७॥\t<br>"
						+ "विश्वामित्रप्रियधन राम्॥८॥\t<br>"
						+ "घोरताटकाघातक राम्॥९॥\t<br>"
						+ "मारीचादिनिपातक राम्॥१०॥\t<br>"
						+ "कौशिकमखसंरक्षक राम्॥११॥\t<br>"
						+ "श्रीमदहल्योद्धारक राम्॥१२॥\t<br>"
						+ "गौतममुनिसम्पूजित राम्॥१३॥\t<br>"
						+ "सुरमुनिवरगणसंस्तुत राम्॥१४॥\t<br>"
						+ "नाविकधावितमृदुपद राम्॥१५॥\t<br>"
						+ "मिथिलापुरजनमोहक राम्॥१६॥\t<br>"
						+ "विदेहमानसरञ्जक राम्॥१७॥\t<br>"
						+ "त्र्यम्बककार्मुकभञ्जक राम्॥१८॥\t<br>"
						+ "सीतार्पितवरमालिक राम्॥१९॥\t<br>"
						+ "कृतवैवाहिककौतुक राम्॥२०॥\t<br>"
						+ "भार्गवदर्पविनाशक राम्॥२१॥\t<br>"
						+ "श्रीमदयोध्यापालक राम्॥२२॥\t<br>"
						+ "राम् राम् जय राजा राम्।\t<br>"
						+ "राम् राम् जय सीता राम्॥\t<br>"
						+ "॥अयोध्याकाण्डः॥ \t<br>"
						+ "अगणितगुणगणभूषित राम्॥२३॥\t<br>"
						+ "अवनीतनयाकामित राम्॥२४॥\t<br>"
						+ "राकाचन्द्रसमानन राम्॥२५॥\t<br>"
						+ "पितृवाक्याश्रितकानन राम्॥२६॥\t<br>"
						+ "प्रियगुहविनिवेदितपद राम्॥२७॥\t<br>"
						+ "तत्क्षालितनिजमृदुपद राम्॥२८॥\t<br>"
						+ "भरद्वाजमुखानन्दक राम्॥२९॥\t<br>"
						+ "चित्रकूटाद्रिनिकेतन राम्॥३०॥\t<br>"
						+ "दशरथसन्ततचिन्तित राम्॥३१॥\t<br>"
						+ "कैकेयीतनयार्थित राम्॥३२॥\t<br>"
						+ "विरचितनिजपितृकर्मक राम्॥३३॥\t<br>"
						+ "भरतार्पितनिजपादुक राम्॥३४॥\t<br>"
						+ "राम् राम् जय राजा राम्।\t<br>"
						+ "राम् राम् जय सीता राम्॥\t<br>"
						+ "॥अरण्यकाण्डः॥ \t<br>"
						+ "दण्डकवनजनपावन राम्॥३५॥\t<br>"
						+ "दुष्टविराधविनाशन राम्॥३६॥\t<br>"
						+ "शरभङ्गसुतीक्ष्णार्चित राम्॥३७॥\t<br>"
						+ "अगस्त्यानुग्रहवर्धित राम्॥३८॥\t<br>"
						+ "गृध्राधिपसंसेवित राम्॥३९॥\t<br>"
						+ "पञ्चवटीतटसुस्थित राम्॥४०॥\t<br>"
						+ "शूर्पणखार्तिविधायक राम्॥४१॥\t<br>"
						+ "खरदूषणमुखसूदक राम्॥४२॥\t<br>"
						+ "सीताप्रियहरिणानुग राम्॥४३॥\t<br>"
						+ "मारीचार्तिकृदाशुग राम्॥४४॥\t<br>"
						+ "विनष्टसीतान्वेषक राम्॥४५॥\t<br>"
						+ "गृध्राधिपगतिदायक राम्॥४६॥\t<br>"
						+ "शबरीदत्तफलाशन राम्॥४७॥\t<br>"
						+ "कबन्धबाहुच्छेदक राम्॥४८॥\t<br>"
						+ "राम् राम् जय राजा राम्।\t<br>"
						+ "राम् राम् जय सीता राम्॥\t<br>"
						+ "॥किष्किन्धाकाण्डः॥ \t<br>"
						+ "हनुमत्सेवितनिजपद राम्॥४९॥\t<br>"
						+ "नतसुग्रीवाभीष्टद राम्॥५०॥\t<br>"
						+ "गर्वितवालिसंहारक राम्॥५१॥\t<br>"
						+ "वानरदूतप्रेषक राम्॥५२॥\t<br>"
						+ "हितकरलक्ष्मणसंयुत राम्॥५३॥\t<br>"
						+ "राम् राम् जय राजा राम्।\t<br>"
						+ "राम् राम् जय सीता राम्॥\t<br>"
						+ "॥सुन्दरकाण्डः॥ \t<br>"
						+ "कपिवरसन्ततसंस्मृत राम्॥५४॥\t<br>"
						+ "तद्\u200dगतिविघ्नध्वंसक राम्॥५५॥\t<br>"
						+ "सीताप्राणाधारक राम्॥५६॥\t<br>"
						+ "दुष्टदशाननदूषित राम्॥५७॥\t<br>"
						+ "शिष्टहनूमद्\u200dभूषित राम्॥५८॥\t<br>"
						+ "सीतावेदितकाकावन राम्॥५९॥\t<br>"
						+ "कृतचूडामणिदर्शन राम्॥६०॥\t<br>"
						+ "कपिवरवचनाश्वासित राम्॥६१॥\t<br>"
						+ "राम् राम् जय राजा राम्।\t<br>"
						+ "राम् राम् जय सीता राम्॥\t<br>"
						+ "॥युद्धकाण्डः॥ \t<br>"
						+ "रावणनिधनप्रस्थित राम्॥६२॥\t<br>"
						+ "वानरसैन्यसमावृत राम्॥६३॥\t<br>"
						+ "शोषितसरिदीशार्थित राम्॥६४॥\t<br>"
						+ "विभीषणाभयदायक राम्॥६५॥\t<br>"
						+ "पर्वतसेतुनिबन्धक राम्॥६६॥\t<br>"
						+ "कुम्भकर्णशिरच्छेदक राम्॥६७॥\t<br>"
						+ "राक्षससङ्घविमर्दक राम्॥६८॥\t<br>"
						+ "अहिमहिरावणचारण राम्॥६९॥\t<br>"
						+ "संहृतदशमुखरावण राम्॥७०॥\t<br>"
						+ "विधिभवमुखसुरसंस्तुत राम्॥७१॥\t<br>"
						+ "खस्थितदशरथवीक्षित राम्॥७२॥\t<br>"
						+ "सीतादर्शनमोदित राम्॥७३॥\t<br>"
						+ "अभिषिक्तविभीषणनत राम्॥७४॥\t<br>"
						+ "पुष्पकयानारोहण राम्॥७५॥\t<br>"
						+ "भरद्वाजादिनिषेवण राम्॥७६॥\t<br>"
						+ "भरतप्राणप्रियकर राम्॥७७॥\t<br>"
						+ "साकेतपुरीभूषण राम्॥७८॥\t<br>"
						+ "सकलस्वीयसमानत राम्॥७९॥\t<br>"
						+ "रत्नलसत्पीठास्थित राम्॥८०॥\t<br>"
						+ "पट्टाभिषेकालङ्कृत राम्॥८१॥\t<br>"
						+ "पार्थिवकुलसम्मानित राम्॥८२॥\t<br>"
						+ "विभीषणार्पितरङ्गक राम्॥८३॥\t<br>"
						+ "कीशकुलानुग्रहकर राम्॥८४॥\t<br>"
						+ "सकलजीवसंरक्षक राम्॥८५॥\t<br>"
						+ "समस्तलोकाधारक राम्॥८६॥\t<br>"
						+ "राम् राम् जय राजा राम्।\t<br>"
						+ "राम् राम् जय सीता राम्॥\t<br>"
						+ "॥उत्तरकाण्डः॥ \t<br>"
						+ "आगतमुनिगणसंस्तुत राम्॥८७॥\t<br>"
						+ "विश्रुतदशकण्ठोद्भव राम्॥८८॥\t<br>"
						+ "सीतालिङ्गननिर्वृत राम्॥८९॥\t<br>"
						+ "नीतिसुरक्षितजनपद राम्॥९०॥\t<br>"
						+ "विपिनत्याजितजनकज राम्॥९१॥\t<br>"
						+ "कारितलवणासुरवध राम्॥९२॥\t<br>"
						+ "स्वर्गतशम्बुकसंस्तुत राम्॥९३॥\t<br>"
						+ "स्वतनयकुशलवनन्दित राम्॥९४॥\t<br>"
						+ "अश्वमेधक्रतुदीक्षित राम्॥९५॥\t<br>"
						+ "कालावेदितसुरपद राम्॥९६॥\t<br>"
						+ "आयोध्यकजनमुक्तिद राम्॥९७॥\t<br>"
						+ "विधिमुखविबुधानन्दक राम्॥९८॥\t<br>"
						+ "तेजोमयनिजरूपक राम्॥९९॥\t<br>"
						+ "संसृतिबन्धविमोचक राम्॥१००॥\t<br>"
						+ "धर्मस्थापनतत्पर राम्॥१०१॥\t<br>"
						+ "भक्तिपरायणमुक्तिद राम्॥१०२॥\t<br>"
						+ "सर्वचराचरपालक राम्॥१०३॥\t<br>"
						+ "सर्वभवामयवारक राम्॥१०४॥\t<br>"
						+ "वैकुण्ठालयसंस्थित राम्॥१०५॥\t<br>"
						+ "नित्यानन्दपदस्थित राम्॥१०६॥\t<br>"
						+ "राम् राम् जय राजा राम्॥१०७॥\t<br>"
						+ "राम् राम् जय सीता राम्॥१०८॥\t<br>"
						+ "राम् राम् जय राजा राम्।\t<br>"
						+ "राम् राम् जय सीता राम्॥\t<br>"
						+ "॥इति नामरामायणम् सम्पूर्णम्॥\t<br>";
}
	  public TextView headingView, lyricsView, startTimerView, endTimerView;
	  public MediaPlayer mediaPlayer;
	  public ImageView playPauseButton;
	  public SeekBar seekBar;
      public Runnable progressRunnable;
      /**
       * position is the index read from the intent extra, and it selects the slot in all three
       * static arrays.
       */
      public int position; public int savedPosition;
      /**
       * The no-argument Handler binds to the looper of the thread that builds the activity, which
       * is the main thread. Progress updates posted here can therefore touch views safely.
       */
      public final Handler handler = new Handler();

@Override
public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds any content. Otherwise
        // Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.songplayactivity);
        //admob start:
        AdLoader.loadBanner(SoundNaamRamayan.this, (AdView) findViewById(R.id.banner));
        //admob end
		headingView = (TextView)findViewById(R.id.heading);//heading
	    lyricsView = (TextView)findViewById(R.id.songyrics);//scripture lyrics
	    startTimerView = (TextView)findViewById(R.id.starttimer);//starttimer
	    endTimerView = (TextView)findViewById(R.id.endtimer);//endtimer
	    seekBar = (SeekBar)findViewById(R.id.seekBar1);//seekbar
	    playPauseButton = (ImageView)findViewById(R.id.playpause);//play/pause button    
        Bundle extras = getIntent().getExtras();//Get the data
        // getExtras returns null when the intent carries no extras, and this call would then
        // throw. When extras exist but no "position" key is set, getInt returns 0.
        position=extras.getInt("position");//passed from previous screen
        headingView.setText(headingTitles[position]);
        // Converting the HTML to a String keeps the line breaks from the br tags but drops any
        // styling spans.
        String lyricscripture = Html.fromHtml(lyricsHtml[position]).toString();
        lyricsView.setText(lyricscripture);
      //SOUND PLAYER
        mediaPlayer = MediaPlayer.create(getApplicationContext(), audioResIds[position]);
        playPauseButton.setOnClickListener(new PlayPauseListener ( this ) );
        //OnTouchListener to seek the progress of SeekBar according to user
        seekBar.setOnTouchListener(new View.OnTouchListener() {//user can change the progress in seekbar
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mediaPlayer.isPlaying()) {//seek only if the mediaplayer is playing
                    SeekBar sb = (SeekBar)v;
                    // The progress value is read as milliseconds, the same unit
                    // scheduleProgressUpdate writes from getCurrentPosition. A progress of 65000,
                    // for example, seeks to 1:05.
                    int playPositionInMilliseconds = sb.getProgress();
                    mediaPlayer.seekTo(playPositionInMilliseconds);//seek to given millisec pos
                }
                // Returning false passes the touch on to the SeekBar, so its thumb still moves
                // with the finger.
                return false;
            }
        });
        //Shows the buffering progress as the secondary progress of the seek bar
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // percent ranges from 0 to 100 and gives how much of the media has been buffered.
                seekBar.setSecondaryProgress(percent);
            }
        });
        //Playback finished, show the play button again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the icon is reset here. Because the player is no longer playing, the next
                // call to scheduleProgressUpdate posts nothing.
                playPauseButton.setImageResource(R.drawable.play);
            }
        });
  }
  //Leaving or rotating the screen stops the progress loop and releases the player.
  @Override
  protected void onDestroy() {
        // A queued update still left on the handler after release would query a released player.
        // Removing the callback first prevents that, so this call must stay before release.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
        super.onDestroy();
  }
  /**
   * The method is static and acts only on the activity passed in. The check on isPlaying is what
   * ends the update loop, since nothing is posted once playback has paused or finished.
   */
  public static void scheduleProgressUpdate(final SoundNaamRamayan caller) {
    if (caller.mediaPlayer.isPlaying()) {//update only while playing
      // Each call stores a new runnable in progressRunnable. onDestroy can therefore remove only
      // the most recently posted one.
      caller.progressRunnable = new ProgressUpdater ( caller ) ;
     
      // At 3.2 s into playback, getCurrentPosition returns 3200, so the bar's progress becomes
      // 3200.
      caller.seekBar.setProgress(caller.mediaPlayer.getCurrentPosition());
      // The delay is fixed at 100 ms, so the bar updates about ten times a second while the audio
      // plays.
      caller.handler.postDelayed(caller.progressRunnable, 100);//every 100ms
    }
  }
}
