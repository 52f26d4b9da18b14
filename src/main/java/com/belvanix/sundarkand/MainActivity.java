package com.belvanix.sundarkand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Home screen: its three buttons (see mainactivity.xml) open the Sundarkand menu, the stotra menu
 * and the Naam Ramayan player.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);
	}

	public void openSundarkand(View v) {
		startActivity(new Intent(this, MainSundarKandActivity.class));
	}

	public void openStrot(View v) {
		startActivity(new Intent(this, MainStrot.class));
	}

	public void openNaamRamayan(View v) {
		Intent intent = new Intent(this, SoundNaamRamayan.class);
		intent.putExtra("position", 0);
		startActivity(intent);
	}
}
