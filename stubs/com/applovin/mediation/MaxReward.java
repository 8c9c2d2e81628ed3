// Stand-in for the AppLovin MAX SDK (no network): only what this app calls.
package com.applovin.mediation;

/** The reward handed to onUserRewarded. */
public class MaxReward {
}
