/*
 * Finishes an ad load on the controller and takes one of two branches by cache mode. When caching,
 * it stores the time and reports a cached ad. Otherwise it reports a loaded ad, ends loading and
 * restarts the refresh timer.
 */
package com.adsdk;

import android.content.Context;
import android.content.SharedPreferences;

final class AdLoadTask implements Runnable {
	
	private AdController controller;
	
	/**
	 * Constructor. 
	 */
	AdLoadTask(AdController ac) {
		controller = ac;
	}

	@Override
	public final void run() {
		if(controller.cacheMode) {
			// Set Cache Time
			SharedPreferences sp = controller.context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
			
			SharedPreferences.Editor edit = sp.edit();
			
			// The key includes the cache key, so each cached ad keeps its own timestamp.
			edit.putLong("SD_CACHE_TIME_" + controller.cacheKey, System.currentTimeMillis());
			
			edit.commit();
			
			controller.setCached(true);
			
			if(controller.adListener != null)
				controller.adListener.onAdCached();
		}else {
			if(!controller.cacheMode && controller.adListener != null) {
				AdLog.i("LBAdController", "trigger onAdLoaded");
				controller.adListener.onAdLoaded();
			}
			
			controller.setLoading(false);
			
			controller.startRefreshTimer();
			
			controller.loadRequested = false;
		}
	}

}
