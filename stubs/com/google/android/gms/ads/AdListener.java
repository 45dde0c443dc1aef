// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad service exists, so
// every load serves an empty ad at once.
package com.google.android.gms.ads;

/**
 * Hears what becomes of an ad; each callback does nothing unless overridden.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
