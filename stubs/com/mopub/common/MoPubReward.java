// Stand-in for the MoPub SDK (no network): only what this app calls.
package com.mopub.common;

/** The reward handed to onRewardedAdCompleted. */
public class MoPubReward {
    public MoPubReward(String label, int amount) {
    }
}
