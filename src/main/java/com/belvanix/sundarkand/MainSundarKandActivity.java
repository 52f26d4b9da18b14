/*
 * Builds the start screen for a single titled image entry, in the same way as the multi-entry
 * screen. It shows a banner ad, a heading in an asset font and a one-item GridView through
 * PhotoGridAdapter, whose columns are sized on the first layout pass that has a width. A tap opens
 * SoundSundarkandActivity with the grid index under "position"; that activity indexes its title
 * and source arrays by it.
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

public class MainSundarKandActivity extends Activity {
	public ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	public TextView title;
	public GridView gridView;
	public PhotoGridAdapter photoAdapter;
	public int photoSize;
	public int photoSpacing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreenactivity);
		AdLoader.loadBanner(this,(AdView) this.findViewById(R.id.banner));
		Typeface myTypeFace = Typeface.createFromAsset(
				this.getAssets(), "AGENCYB.TTF");
		title = (TextView)this.findViewById(R.id.maintext);
		title.setTypeface(myTypeFace);
		title.setText("श्री सुन्दरकाण्ड");
		Bitmap hanuman = BitmapFactory.decodeResource(getResources(),
				R.drawable.hanuman);
		// With one item, every tap yields position 0, the only index SoundSundarkandActivity
		// fills.
		photos.add(new PhotoItem(hanuman,"श्री सुन्दरकाण्ड" ));
		AdLoader.requestInterstitial(this,true);
		gridView = (GridView) findViewById(R.id.gridview);
		photoAdapter = new PhotoGridAdapter(this,R.layout.gridphotoitem,photos);
		gridView.setAdapter(photoAdapter);
		photoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
		photoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Column sizing runs only once. For example, width 720 with photoSize 200
						// and spacing 8 gives 720 / 208 = 3 columns, each 720 / 3 - 8 = 232 wide.
						if (photoAdapter.numColumns == 0) {
							final int numColumns = (int) Math.floor(gridView
									.getWidth() / (photoSize + photoSpacing));
							// A width under photoSize + photoSpacing gives 0 columns and leaves
							// the guard open for a later layout.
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
				Intent intent = new Intent(getApplicationContext(), SoundSundarkandActivity.class);
				intent.putExtra("position",position);
				startActivity(intent);
				AdLoader.requestInterstitial(MainSundarKandActivity.this,true);
			}
		});

	}
}
