// Stand-in for the ad SDK's finish listener type (com.adsdk), which no registry here serves.
package com.adsdk;

public interface AdFinishListener {
    void onAdFinished();
}
