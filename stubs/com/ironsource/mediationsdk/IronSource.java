// Stand-in for the ironSource SDK (no network): only what this app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Global (static) SDK state. Loads answer later on the main looper, to the listener set at that
 * time; shows run their callbacks synchronously.
 */
public class IronSource {
    /** When true, interstitial loads fail and rewarded video never becomes available. */
    public static boolean failLoads = false;

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO
    }

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static final List<ImpressionDataListener> impressionListeners = new ArrayList<>();
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    /** A random id created on first use and kept in the app's SharedPreferences. */
    public static String getAdvertiserId(Context context) {
        // Unlike ironSource, which reports the device's advertising id, this stub makes up its own
        // id, so it stays the same only until the app's data is cleared.
        SharedPreferences prefs = context.getSharedPreferences("ironsource_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("advertiser_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("advertiser_id", id).apply();
        }
        return id;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (listener != null && !impressionListeners.contains(listener)) {
            impressionListeners.add(listener);
        }
    }

    /**
     * This stub ignores the id, whereas ironSource keeps it as the identifier of the app's user.
     */
    public static void setUserId(String id) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    /** With REWARDED_VIDEO among the units, the rewarded listener later hears its availability. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        for (AD_UNIT unit : adUnits) {
            if (unit == AD_UNIT.REWARDED_VIDEO) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        rewardedVideoAvailable = !failLoads;
                        if (rewardedVideoListener != null) {
                            rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
                        }
                    }
                });
            }
        }
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                if (failLoads) {
                    interstitialReady = false;
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
                    }
                } else {
                    interstitialReady = true;
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdReady();
                    }
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
            }
            return;
        }
        interstitialReady = false;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
        notifyImpression("interstitial");
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!rewardedVideoAvailable) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
            }
            return;
        }
        rewardedVideoAvailable = false;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
            listener.onRewardedVideoAdClosed();
        }
        notifyImpression("rewarded_video");
    }

    private static void notifyImpression(String adUnit) {
        for (ImpressionDataListener l : new ArrayList<>(impressionListeners)) {
            l.onImpressionSuccess(new ImpressionData(adUnit));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
