// Stand-in for the AppLovin MAX SDK (no network): only what this app calls.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
