// Stand-in for the ad SDK's controller (com.adsdk.AdController), which no registry here serves:
// the members that AdClickListener, AdCompletionListener and AdLoadTask use; it keeps what it is told.
package com.adsdk;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

public class AdController {
    Context context;
    boolean cacheMode;
    String cacheKey;
    AdListener adListener;
    boolean loadRequested;
    AudioManager audioManager;
    int previousVolume;
    MediaPlayer mediaPlayer;
    AdFinishListener finishListener;

    View adView;
    boolean cached, loading, refreshTimerStarted;
    int urlClicks;

    public AdController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    void URLClick() {
        urlClicks++;
    }

    void setAdView(View view) {
        adView = view;
    }

    void setCached(boolean cached) {
        this.cached = cached;
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    void startRefreshTimer() {
        refreshTimerStarted = true;
    }
}
