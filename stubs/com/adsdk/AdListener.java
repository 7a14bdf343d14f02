// Stand-in for the ad SDK's listener type (com.adsdk), which no registry here serves.
package com.adsdk;

public interface AdListener {
    void onAdLoaded();

    void onAdCached();
}
