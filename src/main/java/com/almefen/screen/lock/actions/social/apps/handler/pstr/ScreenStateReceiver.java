/*
 * Reacts to screen-off and boot broadcasts by launching StartActivity, and records in a shared
 * static flag whether the screen is on.
 */
package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * Static so other classes can read it without this receiver's instance; it stays true until a
     * screen-off broadcast arrives.
     */
    public static boolean wasScreenOn = true;
 
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
        wasScreenOn = false;
        // Launching at screen-off brings StartActivity up before the user turns the screen back
        // on.
        Intent i=new Intent(context, StartActivity.class);
        // A receiver's Context is not an Activity, so starting an activity from it needs a new
        // task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
        wasScreenOn = true;
        Intent i=new Intent(context, StartActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
            {
                Intent i=new Intent(context, StartActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
}
