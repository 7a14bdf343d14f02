/*
 * Lets the user pick one of nine background tiles and stores the choice as an integer from 1 to 9
 * under "select_back" in the "SettingPreference" preferences. onCreate binds the nine image views,
 * clears every tick with un_check, ticks the tile matching the stored value, and attaches one
 * click handler per tile. Each handler runs the interstitial counter in loadFullScreenAd, moves
 * the tick, commits the new number and closes the screen with a right-slide transition. The okk
 * drawable is the only visual state, and un_check runs before a tick is set, so at most one tile
 * shows it.
 */
package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SelectBackground extends Activity {
	/**
	 * Opened in onCreate before any listener is attached; the startup tick logic and every click
	 * handler read and write through this same instance.
	 */
	SharedPreferences prefs;

	/**
	 * Replaced by a new instance each time loadFullScreenAd reaches its threshold; the anonymous
	 * listener reads this field rather than a local, so it sees whichever instance was assigned
	 * last.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Tiles map one-to-one onto views t1 to t9 and onto the stored numbers 1 to 9.
	 */
	ImageView bgImage1;
	ImageView bgImage2;
	ImageView bgImage3;

	ImageView bgImage4;
	ImageView bgImage5;
	ImageView bgImage6;
	ImageView bgImage7, bgImage8, bgImage9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbackground);
		// Applied right after setContentView so the screen slides in with the left-side pair;
		// every way out of this screen uses the right-side pair instead.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

		bgImage1 = (ImageView) findViewById(R.id.t1);
		bgImage2 = (ImageView) findViewById(R.id.t2);
		bgImage3 = (ImageView) findViewById(R.id.t3);
		bgImage4 = (ImageView) findViewById(R.id.t4);
		bgImage5 = (ImageView) findViewById(R.id.t5);
		bgImage6 = (ImageView) findViewById(R.id.t6);
		bgImage7 = (ImageView) findViewById(R.id.t7);
		bgImage8 = (ImageView) findViewById(R.id.t8);
		bgImage9 = (ImageView) findViewById(R.id.t9);
		// Clears whatever image the layout gives the tiles, so only the tick set below is visible.
		un_check();
		// A stored value outside 1 to 9 falls through to the final else and ticks the first tile,
		// as does a missing key because the default is 1; a stored 12, for example, shows tile 1
		// as chosen.
		if (prefs.getInt("select_back", 1) == 1)
			bgImage1.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 2)
			bgImage2.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 3)
			bgImage3.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 4)
			bgImage4.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 5)
			bgImage5.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 6)
			bgImage6.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 7)
			bgImage7.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 8)
			bgImage8.setImageResource(R.drawable.okk);
		else if (prefs.getInt("select_back", 1) == 9)
			bgImage9.setImageResource(R.drawable.okk);
		else
			bgImage1.setImageResource(R.drawable.okk);
		Toast.makeText(SelectBackground.this, "Tap to select Background", Toast.LENGTH_SHORT).show();

		// The nine handlers differ only in their tile and the number they store, so tile 3 writes
		// 3; changing one means keeping that view and number pair matched.
		bgImage1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage1.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 1);
				// commit writes synchronously and its boolean result is ignored; the value is
				// stored before finish() closes the screen, so a later read of "select_back" sees
				// the new choice.
				editor.commit();
				finish();
				// The transition override has to come straight after finish() to replace the
				// default exit animation.
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage2.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 2);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage3.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 3);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage4.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 4);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage5.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 5);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage6.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 6);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage7.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 7);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage8.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage8.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 8);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		bgImage9.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_SHORT).show();
				loadFullScreenAd();
				un_check();
				bgImage9.setImageResource(R.drawable.okk);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("select_back", 9);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
	}

	/**
	 * Passing resource id 0 removes the drawable from each tile instead of setting a blank one, so
	 * no tile shows a tick until one is set again.
	 */
	public void un_check() {
		bgImage1.setImageResource(0);
		bgImage2.setImageResource(0);
		bgImage3.setImageResource(0);
		bgImage4.setImageResource(0);
		bgImage5.setImageResource(0);
		bgImage6.setImageResource(0);
		bgImage7.setImageResource(0);
		bgImage8.setImageResource(0);
		bgImage9.setImageResource(0);

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes the activity first; this call then applies the same
		// right-side exit animation that the tile handlers use.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

	}

	/**
	 * Increments the shared counter CC.startAd on every call and builds a request only when the
	 * counter equals CC.maxBig or equals the value returned by CC.randInt(CC.minBig, CC.maxBig) at
	 * that moment; on a match the counter resets to 0. With maxBig of 5 and no earlier match, for
	 * example, the fifth call loads an ad and counting restarts.
	 */
	private void loadFullScreenAd() {
		CC.startAd++;
		if (CC.startAd == CC.maxBig
				|| CC.startAd == CC.randInt(CC.minBig,
						CC.maxBig)) {
			CC.startAd = 0;
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(
					R.string.admob_intersitials));
			AdRequest request = new AdRequest.Builder().build();
			// Loading is asynchronous; the listener set next shows the ad from its onAdLoaded
			// callback, so the ad appears only when loading completes and not during this call.
			interstitialAd.loadAd(request);
			interstitialAd.setAdListener(new FullAdListener(this) {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// The isLoaded check guards show() so it is only called for an ad that is
					// ready.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
		}
	}

}
