package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/** Tells the screen's handler (message 121) that its banner has loaded, so it shows adBar. */
public class BannerAdListner extends AdListener {
	private Context mContext;
	private Handler mHandler;

	public BannerAdListner(final Context context, final Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	@Override
	public void onAdLoaded() {
		mHandler.sendEmptyMessage(121);
	}
}
