// Stand-in for the AppLovin MAX SDK (no network): only what this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * loadAd answers later on the main looper: onAdLoaded, or onAdLoadFailed when MaxAd.failLoads is
 * set. showAd of a loaded ad runs onAdDisplayed then onAdHidden; otherwise onAdDisplayFailed.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MaxAd.failLoads) {
                ad = null;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
                }
            } else {
                ad = new MaxAd();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (listener == null) {
            return;
        }
        if (shown == null) {
            listener.onAdDisplayFailed(new MaxAd(), new MaxError(-23, "Ad not ready"));
            return;
        }
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }
}
