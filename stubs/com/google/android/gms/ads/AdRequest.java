// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad service exists, so
// every load serves an empty ad at once.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
