// Stand-in for the AppLovin MAX SDK (no network): only what this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per ad unit id. loadAd answers later on the main looper (onAdLoaded, or
 * onAdLoadFailed when MaxAd.failLoads is set). showAd of a loaded ad runs onAdDisplayed,
 * onRewardedVideoStarted, onRewardedVideoCompleted, onUserRewarded, onAdHidden; otherwise
 * onAdDisplayFailed. destroy drops the listener, the loaded ad and any pending load.
 */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;
    private int generation;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = instances.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final int loadGeneration = generation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadGeneration != generation) {
                return;
            }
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
        MaxRewardedAdListener l = listener;
        if (l == null) {
            return;
        }
        if (shown == null) {
            l.onAdDisplayFailed(new MaxAd(), new MaxError(-23, "Ad not ready"));
            return;
        }
        l.onAdDisplayed(shown);
        l.onRewardedVideoStarted(shown);
        l.onRewardedVideoCompleted(shown);
        l.onUserRewarded(shown, new MaxReward());
        l.onAdHidden(shown);
    }

    public void destroy() {
        listener = null;
        ad = null;
        generation++;
    }
}
