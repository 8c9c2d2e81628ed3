// Stand-in for the Google Mobile Ads SDK (no network): only what this app calls.
package com.google.android.gms.ads;

/** Holds the one switch that makes every Google ad load fail. */
public class AdRequest {
    /** When true, every load (rewarded, interstitial, app open) answers with onAdFailedToLoad. */
    public static boolean failLoads = false;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
