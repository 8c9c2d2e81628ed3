// Stand-in for the MoPub SDK (no network): only what this app calls.
package com.mopub.common;

/** The reward handed to onRewardedAdCompleted. */
public class MoPubReward {
    private final String label;
    private final int amount;

    public MoPubReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + label;
    }
}
