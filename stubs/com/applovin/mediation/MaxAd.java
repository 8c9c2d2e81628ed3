// Stand-in for the AppLovin MAX SDK (no network): only what this app calls.
package com.applovin.mediation;

/** A loaded MAX ad. Holds the one switch that makes every MAX load fail. */
public class MaxAd {
    /** When true, every MAX load (interstitial, rewarded, native) answers with its failure callback. */
    public static boolean failLoads = false;
}
