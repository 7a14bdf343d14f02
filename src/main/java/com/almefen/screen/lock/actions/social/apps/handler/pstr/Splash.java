package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener{
	
	LinearLayout selcteword,relativeopenscreenlock,moreapp,themeselect;
	CheckBox openscreenlock;
	ImageView morimg;
	private int screenWidth, screenHeight;
	int againCheck=0;
	SharedPreferences prefs;
	AlertDialogManager alert = new AlertDialogManager();
	ConnectionDetector connectionDetector;
	Boolean isInternetPresent = false;
	FrameLayout adBar;
	String msg="Mobile data is disabled. Connect to Wi-fi network instead, or enable mobile data and try again.";
	AdView adView;
	InterstitialAd interstitialAd;
	Handler bannerHandler;
	public static String acc_type,name,email,DeviceId,track_country,package_name;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       
        setContentView(R.layout.activity_setting);
    	 overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    	 
    	 adBar = (FrameLayout) findViewById(R.id.adBar);	
  		if (isNetworkAvailable()) {
  			getgcm();
  			LoadBannerAd(adBar);
  		
  		}
  		if (CC.flag) {
  			CC.flag = false;
  			loadFullScreenAd();
  		}
        
    	prefs = getSharedPreferences("SettingPreference",
				Context.MODE_PRIVATE);
    	
    
    	selcteword=(LinearLayout)findViewById(R.id.selcteword);
    	
    	relativeopenscreenlock=(LinearLayout)findViewById(R.id.openscreenlock);
        openscreenlock = (CheckBox) findViewById(R.id.checkBox1);
    
        themeselect=(LinearLayout)findViewById(R.id.themeselect);
        moreapp=(LinearLayout)findViewById(R.id.moreapp);
               
        moreapp.setOnClickListener(this);
        themeselect.setOnClickListener(this);
    	selcteword.setOnClickListener(this);
        openscreenlock.setOnCheckedChangeListener(this);
       
        mDisplayHelp= prefs.getBoolean("checkboxPref", true);
        openscreenlock.setChecked(mDisplayHelp);
        if(!prefs.getBoolean("checkboxPref", false)){
        	openscreenlock.setChecked(false);	
		}else{
			openscreenlock.setChecked(true);	
		}
        
        
	}
   
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkBox1:
			 {// Store Value
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				editor.commit();
				turnOnOffLockScreen();
				break;
			}
		}
		
	}
	Boolean mDisplayHelp;
	public void turnOnOffLockScreen() {
		if (prefs.getBoolean("checkboxPref", false)) {
			startService(new Intent(this, LockScreenService.class));
		} else {
			stopService(new Intent(this, LockScreenService.class));
		}
	}
	
	@Override
	public void onBackPressed()
	{		
		super.onBackPressed();
			startActivity(new Intent(this,Exitapp.class));
			finish();
	
			overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
	public void onClick(View v) {
    switch(v.getId()){
    
    case R.id.themeselect:
    	
    	Intent ii = new Intent(getApplicationContext(), SelectBackground.class);
	    startActivity(ii);
	
    	break;
    	
    case R.id.selcteword:
    	
    	Intent iii = new Intent(getApplicationContext(), Selectword.class);
	    startActivity(iii);
	
    	break;    
	  case R.id.moreapp:
	    	
	   Intent goToMarket = new Intent(Intent.ACTION_VIEW)
	    .setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
	    startActivity(goToMarket);
	  break;
	}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiverRegistered) {
			unregisterReceiver(mHandleMessageReceiver);
		}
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
	
private void loadFullScreenAd() {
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
	private void getgcm() {
			
			connectionDetector = new ConnectionDetector(
					getApplicationContext());
		  
		   if (connectionDetector.isConnectingToInternet()) { 
				
				//=============Gmail ID and account type==========
			  	Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
				
				for (Account account : accounts) {
					 email = account.name;
					 acc_type = account.type;
					
					 Log.i("Email ID:-","found");
					
				}
				
				
				//==================Name of the APP==========================
			
				name=getResources().getString(R.string.app_name);
				Log.i("APP Name:-",name);
				
				
				//==================== Getting Package NAME===================
				
				package_name=getApplicationContext().getPackageName();
				Log.i("Pakage Name:-",package_name);
				
				
				//================== Getting the COUNTRY CODE=================
				
				TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				track_country = manager.getSimCountryIso();
				Log.i("Country Code:-",track_country);
				
				
				//================== Getting Device ID=======================
				TelephonyManager phonyManager = (TelephonyManager) this
						.getSystemService(Context.TELEPHONY_SERVICE);
				DeviceId = getDeviceID(phonyManager);
				Log.i("DEVICE ID:-","read");
				
				
				//==================== Getting Screen Resolution=============
				
		        WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display d = w.getDefaultDisplay();
		     
		        screenWidth = d.getWidth();
		        screenHeight = d.getHeight();
				Log.i("Screen Width:-",String.valueOf(screenWidth));
				Log.i("Screen Height:-",String.valueOf(screenHeight));
				
				
				
				
				//===========================GCM REGISTRATION============== =======================			
				
				final String regId;
				
				GCMRegistrar.checkDevice(this);
				// Make sure the manifest was properly set
				
				GCMRegistrar.checkManifest(this);
				registerReceiver(mHandleMessageReceiver,
						new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
				receiverRegistered = true;
				
				regId = GCMRegistrar.getRegistrationId(this);
				
				if (regId.equals("")) { 
					
					GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
				} else {
					if (GCMRegistrar.isRegisteredOnServer(this)) {
					}
					else {
						
						final Context context =Splash.this;
						mRegisterTask = new AsyncTask<Void, Void, Void>() {
				
							@Override
							protected Void doInBackground(Void... params) {
								
								ServerUtilities.register(context,name,email,regId);
								return null;
							}
				
							@Override
							protected void onPostExecute(Void result) {
								mRegisterTask = null;
							}
				
						};
						mRegisterTask.execute(null, null, null);
				
					}
				}
					
			}else{
				
			// Internet Connection is not present
			alert.showAlertDialog(Splash.this,"Internet Connection Error","Please connect to working Internet connection", false);
					
				// stop executing code by return
				return;
			}
		
		}
	private String getDeviceID(TelephonyManager phonyManager) {

		String id = phonyManager.getDeviceId();
		if (id == null) {
			id = "not available";
		}

		int phoneType = phonyManager.getPhoneType();
		switch (phoneType) {
		case TelephonyManager.PHONE_TYPE_NONE:
			return id;

		case TelephonyManager.PHONE_TYPE_GSM:
			return id;

		case TelephonyManager.PHONE_TYPE_CDMA:
			// getDeviceId() returns the MEID for CDMA devices
			return id;

		case TelephonyManager.PHONE_TYPE_SIP:
			// No unique id for SIP
			return id;
		}

		return id;
	}
	/**
	 * Receiving push messages
	 * */
	private final BroadcastReceiver mHandleMessageReceiver = 
	        new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {

	    	String newMessage = intent.getExtras().getString(CommonUtilities.EXTRA_MESSAGE);
	        // Waking up mobile if it is sleeping
			WakeLocker.acquire(getApplicationContext());			
			 WakeLocker.release();
			
	    }
	};
	AsyncTask<Void, Void, Void> mRegisterTask;
	boolean receiverRegistered;
}
