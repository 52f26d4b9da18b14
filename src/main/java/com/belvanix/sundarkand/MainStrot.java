/*
 * Builds a start screen listing five titled image entries. It shows a banner ad and a heading in
 * an asset font, then decodes five drawables into PhotoItems that PhotoGridAdapter displays in a
 * GridView. Once the grid has a width, a layout listener sizes the columns. A tap opens SoundStrot
 * with the tapped grid index under the "position" extra and requests an interstitial.
 */
package com.belvanix.sundarkand;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import support.AdLoader;
import support.PhotoGridAdapter;
import support.PhotoItem;

public class MainStrot extends Activity {
	public ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	public TextView title;
	public GridView gridView;
	public PhotoGridAdapter photoAdapter;
	public int photoSize;
	public int photoSpacing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreenactivity);
		AdLoader.loadBanner(this,(AdView) this.findViewById(R.id.banner));
		Typeface myTypeFace = Typeface.createFromAsset(
				this.getAssets(), "AGENCYB.TTF");
		title = (TextView)this.findViewById(R.id.maintext);
		title.setTypeface(myTypeFace);
		title.setText("॥श्री स्तोत्रम्॥");
		Bitmap mahalakshmi = BitmapFactory.decodeResource(getResources(),
				R.drawable.lakshmi);
		// The first two entries decode the same lakshmi drawable separately.
		Bitmap ashtalekshmi = BitmapFactory.decodeResource(getResources(),
				R.drawable.lakshmi);
		Bitmap sarswati = BitmapFactory.decodeResource(getResources(),
				R.drawable.srswati);
		Bitmap hanuman = BitmapFactory.decodeResource(getResources(),
				R.drawable.hanuman);
		Bitmap shiv = BitmapFactory.decodeResource(getResources(),
				R.drawable.shiv);
		photos.add(new PhotoItem(mahalakshmi,"महालक्ष्मी  स्तोत्रम्" ));
		AdLoader.requestInterstitial(this,true);
		photos.add(new PhotoItem(ashtalekshmi,"अष्टलक्ष्मी स्तोत्रम्" ));
		AdLoader.requestInterstitial(this,true);
		photos.add(new PhotoItem(sarswati,"श्रीसरस्वती स्तोत्रम्" ));
		AdLoader.requestInterstitial(this,true);
		photos.add(new PhotoItem(hanuman,"ऋणमोचन मंगल स्तोत्र" ));
		AdLoader.requestInterstitial(this,true);
		photos.add(new PhotoItem(shiv,"शिवरामाष्टकस्तोत्रम्" ));
		AdLoader.requestInterstitial(this,true);
		gridView = (GridView) findViewById(R.id.gridview);
		// The order of photos sets grid positions 0-4, and those are the positions passed on a
		// tap.
		photoAdapter = new PhotoGridAdapter(this,R.layout.gridphotoitem,photos);
		gridView.setAdapter(photoAdapter);
		photoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
		photoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);
		// onGlobalLayout can fire many times; the numColumns == 0 guard sizes the grid only once
		// it has a width.
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (photoAdapter.numColumns == 0) {
							// Integer division already truncates, so floor changes nothing. For
							// example, width 1080 with photoSize 300 and spacing 10 gives 1080 /
							// 310 = 3 columns, each 1080 / 3 - 10 = 350 wide.
							final int numColumns = (int) Math.floor(gridView
									.getWidth() / (photoSize + photoSpacing));
							// A grid narrower than one photo plus spacing gives 0 columns, so the
							// guard lets a later layout pass retry.
							if (numColumns > 0) {
								final int columnWidth = (gridView.getWidth() / numColumns)
										- photoSpacing;
								photoAdapter.numColumns = numColumns;
								photoAdapter.setColumnWidth(columnWidth);
							}
						}
					}
				});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Intent intent = new Intent(getApplicationContext(), SoundStrot.class);
				// The tapped grid index is sent under the key "position".
				intent.putExtra("position",position);
				startActivity(intent);
				AdLoader.requestInterstitial(MainStrot.this,true);
			}
		});

	}
}
