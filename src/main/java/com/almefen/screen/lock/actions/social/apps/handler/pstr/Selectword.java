/*
 * Lets the user choose one of eleven words, storing its position 1 to 11 under "word_no" and the
 * word text under "word" in the "SettingPreference" preferences. onCreate first adds a banner ad
 * to the adBar frame when a network is connected, then binds the eleven views, clears every tick
 * with un_check and ticks the view matching the stored number. Each click handler moves the tick,
 * commits the number and the text together, shows the stored text in a toast, and closes the
 * screen with a right-slide transition. Most handlers also call loadFullScreenAd, whose counter
 * lives in static fields of CC, so taps here and on the background screen advance the same count.
 */
package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Selectword extends Activity {
	SharedPreferences prefs;

	InterstitialAd interstitialAd;
	ImageView word1;
	ImageView word2;
	ImageView word3;
	ImageView word4;
	ImageView word5;
	ImageView word6;
	ImageView word7;
	ImageView word8;
	ImageView word9, word10, word11;
	/**
	 * Created only inside LoadBannerAd, so it stays null when no network was connected at startup.
	 */
	AdView adView;
	Handler bannerHandler;
	/**
	 * Container for the banner; it is made visible only when the banner handler receives a message
	 * whose what is 121.
	 */
	FrameLayout adBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectword);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		// Looked up before the network check because LoadBannerAd adds the banner into this frame.
		adBar = (FrameLayout) findViewById(R.id.adBar);

		// Without an active, connected network no banner view is created and adBar keeps the
		// visibility the layout gives it.
		if (isNetworkAvailable())
			LoadBannerAd(adBar);

		// Same file name and mode as the background screen, so both screens read and write one
		// preference store.
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

		word1 = (ImageView) findViewById(R.id.word1);
		word2 = (ImageView) findViewById(R.id.word2);
		word3 = (ImageView) findViewById(R.id.word3);
		word4 = (ImageView) findViewById(R.id.word4);
		word5 = (ImageView) findViewById(R.id.word5);
		word6 = (ImageView) findViewById(R.id.word6);
		word7 = (ImageView) findViewById(R.id.word7);
		word8 = (ImageView) findViewById(R.id.word8);
		word9 = (ImageView) findViewById(R.id.word9);

		word10 = (ImageView) findViewById(R.id.word10);
		word11 = (ImageView) findViewById(R.id.word11);

		un_check();
		// A stored value outside 1 to 11, or a missing key (default 1), ticks the first word; a
		// stored 0, for example, ticks word1.
		if (prefs.getInt("word_no", 1) == 1)
			word1.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 2)
			word2.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 3)
			word3.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 4)
			word4.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 5)
			word5.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 6)
			word6.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 7)
			word7.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 8)
			word8.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 9)
			word9.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 10)
			word10.setImageResource(R.drawable.okk);
		else if (prefs.getInt("word_no", 1) == 11)
			word11.setImageResource(R.drawable.okk);
		else
			word1.setImageResource(R.drawable.okk);

		// Every handler maps its view to a fixed pair, from 1 with "Hi" through 11 with
		// "Favorite", so word_no and word must be changed together when editing an entry.
		word1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				un_check();
				word1.setImageResource(R.drawable.okk);

				loadFullScreenAd();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 1);
				editor.putString("word", "Hi");
				// Both keys are written in one editor and one commit, so the number and the text
				// from this tap are stored together.
				editor.commit();
				// The text is read back from prefs after the commit, so the toast shows what was
				// actually stored, for example "Selected=Hi".
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();

				finish();
				// Must follow finish() directly to replace the default exit animation.
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				loadFullScreenAd();
				un_check();
				word2.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 2);
				editor.putString("word", "Open");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				un_check();
				loadFullScreenAd();
				word3.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 3);
				editor.putString("word", "Jay Shree Krishna");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				un_check();
				loadFullScreenAd();
				word4.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 4);
				editor.putString("word", "Jaanu");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				un_check();
				loadFullScreenAd();
				word5.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 5);
				editor.putString("word", "Baby");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				un_check();
				loadFullScreenAd();
				word6.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 6);
				editor.putString("word", "Love you");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				un_check();
				loadFullScreenAd();
				word7.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 7);
				editor.putString("word", "Cool");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word8.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				un_check();
				word8.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 8);
				editor.putString("word", "Sexy");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});

		word9.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				loadFullScreenAd();
				un_check();
				word9.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 9);
				editor.putString("word", "Assistant");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word10.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				un_check();
				loadFullScreenAd();
				word10.setImageResource(R.drawable.okk);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 10);
				editor.putString("word", "Unlock");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		word11.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				un_check();

				word11.setImageResource(R.drawable.okk);
				loadFullScreenAd();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("word_no", 11);
				editor.putString("word", "Favorite");
				editor.commit();
				Toast.makeText(getApplicationContext(), "Selected=" + prefs.getString("word", ""), Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
	}

	/**
	 * Resource id 0 removes each view's drawable; it runs before a tick is set so that only one
	 * view shows okk.
	 */
	public void un_check() {
		word1.setImageResource(0);
		word2.setImageResource(0);
		word3.setImageResource(0);
		word4.setImageResource(0);
		word5.setImageResource(0);
		word6.setImageResource(0);
		word7.setImageResource(0);
		word8.setImageResource(0);
		word9.setImageResource(0);
		word10.setImageResource(0);
		word11.setImageResource(0);

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes the activity first, then the right-side exit animation used
		// by the word handlers is applied.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

	}

	/**
	 * Same counter logic as the background screen: CC.startAd rises by one per call and an
	 * interstitial request is built only when it equals CC.maxBig or the current
	 * CC.randInt(CC.minBig, CC.maxBig) result, after which it resets to 0. If startAd reaches 3
	 * and randInt returns 3, the request is made and the next call counts from 1.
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
			interstitialAd.loadAd(request);
			// The listener is attached right after loadAd and shows the ad only from onAdLoaded; a
			// failed load is passed to FullAdListener and nothing is shown here.
			interstitialAd.setAdListener(new FullAdListener(this) {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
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

	/**
	 * getActiveNetworkInfo returns null when there is no default network, so the null test comes
	 * before isConnected; a network that exists but is still connecting yields false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager mgr = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mgr.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	private void LoadBannerAd(FrameLayout frame) {
		// Created on the thread running onCreate, so messages are handled on that thread's looper;
		// returning false lets each message also reach Handler's own handleMessage.
		bannerHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Only the code 121 has an effect here; any other message is ignored.
				if (msg.what == 121)
					adBar.setVisibility(View.VISIBLE);
				return false;
			}
		});
		// Built in code rather than in the layout, with its unit id taken from the admob_banner
		// string and the smart banner size, which sizes the ad to the screen width.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(
				R.string.admob_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		// bannerHandler is handed to the listener; adBar becomes visible through this handler's
		// 121 message.
		adView.setAdListener(new BannerAdListner(this, bannerHandler));
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		// Added before loadAd so the view is already attached to adBar when the request starts;
		// WRAP_CONTENT with centre gravity keeps it horizontally centred.
		frame.addView(adView, adParams);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Printed to standard output each time a banner request is made.
		System.out.println("admob called");
	}
}
