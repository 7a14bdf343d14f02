// Stand-in for the ad SDK's logger (com.adsdk.AdLog), which no registry here serves.
package com.adsdk;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
