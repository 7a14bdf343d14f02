package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StartActivity extends Activity {
	SharedPreferences preferences,prefs;
	private final int REQ_CODE_SPEECH_INPUT = 100;
	public static int width = 0, height = 0;
	private TextView txtSpeechInput;
	private ImageButton btnSpeak;
	
	TextView tv;
	public static Animation a_gun, a_blood;	
	int  originalProgress;
	public Bitmap clockBitmap;
	AdView adView;
	InterstitialAd interstitialAd;
	Handler bannerHandler;
	FrameLayout adBar;
	RelativeLayout zipback,mainback;
	List<PackageInfo> apps;

	@SuppressLint({ "WorldWriteableFiles", "CutPasteId" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start);
		
		adBar = (FrameLayout) findViewById(R.id.adBar);
		if (isNetworkAvailable()) {
			LoadBannerAd(adBar);
		
		}
		
		int pval = showPreferences("clickedForAD");
		if(pval==0)
		{
		 	SavePreferences("clickedForAD", 0);
		}else{
			SavePreferences("clickedForAD", pval);
		}	
		         
		loadFullScreenAd();
		prefs = getSharedPreferences("SettingPreference",
				Context.MODE_PRIVATE);
		mainback=(RelativeLayout)findViewById(R.id.mainback);
		txtSpeechInput = (TextView) findViewById(R.id.txtSpeechInput);
		background_image() ;
		btnSpeak = (ImageButton) findViewById(R.id.btnSpeak);		 
		
      
		btnSpeak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				promptSpeechInput();
			}
		});
	
		// close this screen when a call rings or is answered
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);  
        
        PhoneStateListener callStateListener = new PhoneStateListener() 
        {
        public void onCallStateChanged(int state,String incomingNumber) 
          {
            if(state==TelephonyManager.CALL_STATE_RINGING)
               {
            	finish();
               }
            if (state==TelephonyManager.CALL_STATE_OFFHOOK){
            	finish();
               }
        
          }
        };
      
          telephonyManager.listen(callStateListener,PhoneStateListener.LISTEN_CALL_STATE);
	
	}
	
	
	 public void background_image() {
			
			if (prefs.getInt("select_back", 1) == 1) {
				
				mainback.setBackgroundResource(R.drawable.background1);

			} else if (prefs.getInt("select_back", 1) == 2) {
				
				mainback.setBackgroundResource(R.drawable.background2);
				

			} else if (prefs.getInt("select_back", 1) == 3) {

				mainback.setBackgroundResource(R.drawable.background3);

			} else if (prefs.getInt("select_back", 1) == 4) {

				mainback.setBackgroundResource(R.drawable.background4);
				
			} else if (prefs.getInt("select_back", 1) == 5) {

				mainback.setBackgroundResource(R.drawable.background5);
			} else if (prefs.getInt("select_back", 1) == 6) {

				mainback.setBackgroundResource(R.drawable.background6);
				

			} else if (prefs.getInt("select_back", 1) == 7) {

				mainback.setBackgroundResource(R.drawable.background7);

			} else if (prefs.getInt("select_back", 1) == 8) {

				mainback.setBackgroundResource(R.drawable.background8);
				
			} else if (prefs.getInt("select_back", 1) == 9) {

				mainback.setBackgroundResource(R.drawable.background9);
			}else{
				mainback.setBackgroundResource(R.drawable.background1);
				
			}
		}


	/**
	 * Showing google speech input dialog
	 * */
	private void promptSpeechInput() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
				getString(R.string.speech_prompt));
		try {
			startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
		} catch (ActivityNotFoundException a) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.speech_not_supported),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Receiving speech input
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQ_CODE_SPEECH_INPUT: {
			if (resultCode == RESULT_OK && null != data) {
				ArrayList<String> result = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			
				txtSpeechInput.setText(result.get(0));
				apps = getPackageManager().getInstalledPackages(
						0);
				for (int i = 0; i < apps.size(); i++) {   
					
					PackageInfo p = apps.get(i);
					
					
					if (p.applicationInfo.loadLabel(getPackageManager())
							.toString().equalsIgnoreCase(result.get(0))) {

						Log.e("app okkkkkk" + i, p.packageName);
						finish();
						
						try{
						Intent intent = getPackageManager()
								.getLaunchIntentForPackage(p.packageName);
						startActivity(intent);
						}catch(Exception e){
							
						}


					}else if(result.get(0).equalsIgnoreCase(prefs.getString("word","okay"))){
						
						finish();
						
					}
					
				}
			}
			break;
		}

		}
	}


	public boolean isApplicationSentToBackground(final Context context) {
	    try
	    {
	        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
	        if (!tasks.isEmpty())
	        {
	            ComponentName topActivity=tasks.get(0).baseActivity; 

	            if (!topActivity.getPackageName().equals(context.getPackageName()))
	            {
	                return true;
	            }
	        }
	    }
	    catch (Exception e)
	    {
	        e.toString();  
	    }

	    return false;
	}
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (key) {

			case KeyEvent.KEYCODE_HOME:
				finish();
				System.out.println("Home clicked....");
				return true;
			}
		}

		return super.onKeyDown(key, event);
	}

	@Override
	public void onBackPressed() {
		return;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	
	private void LoadBannerAd(FrameLayout frame) {
		bannerHandler=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) 
			{
				if(msg.what==121){
					adBar.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListner(this,bannerHandler));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
		frame.addView(adView,params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		System.out.println("admob called");
	}
	private void SavePreferences(String key, int value) {
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	private int showPreferences(String key) {
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		return sharedPreferences.getInt(key, 0);
	}
	
	private void loadFullScreenAd() {
		int pval = showPreferences("clickedForAD");
		pval++;
		SavePreferences("clickedForAD", pval);
		if(pval==CC.max || pval==CC.randInt(CC.min, CC.max)){
			SavePreferences("clickedForAD",0);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
		AdRequest adRequestfull = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestfull);
		interstitialAd.setAdListener(new FullAdListener(this) {
			public void onAdLoaded() {
				super.onAdLoaded();
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
			public void onAdFailedToLoad(int errorCode) 
			{
				super.onAdFailedToLoad(errorCode);
			}
		});
		}
	}


}
