/*
 * Starts LockScreenService when a broadcast arrives, unless the saved settings have turned the
 * lock screen off.
 */
package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		SharedPreferences pref=context.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		
		// The default of true means the service starts even when the preference has never been
		// saved, as on a first boot.
		if(pref.getBoolean("checkboxPref", true))
		{
			context.startService(new Intent(context,LockScreenService.class));
		}
	}    
}
