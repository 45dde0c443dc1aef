// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad service exists, so
// every load serves an empty ad at once.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad: loaded from loadAd until show, which draws nothing and reports the ad closed
 * at once.
 */
public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
