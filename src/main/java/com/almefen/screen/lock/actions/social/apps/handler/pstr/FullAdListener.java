/*
 * Receives Google Mobile Ads lifecycle callbacks for a full-screen ad, but each callback does
 * nothing.
 */
package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class FullAdListener extends AdListener {
    private Context mContext;

    public FullAdListener (final Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // Every error code falls to the default branch and returns, so a failed load changes
        // nothing here.
        switch (errorCode) {
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {
    }
}
