// Stand-in for the Google Mobile Ads SDK (no network): only what this app calls.
package com.google.android.gms.ads.rewarded;

/** The reward handed to OnUserEarnedRewardListener. */
public class RewardItem {
    RewardItem() {
    }
}
