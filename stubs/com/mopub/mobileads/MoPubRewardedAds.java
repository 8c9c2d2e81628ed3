// Stand-in for the MoPub SDK (no network): only what this app calls.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Global (static) rewarded ads, keyed by ad unit id, with one global listener. */
public class MoPubRewardedAds {
    private static final Set<String> loadedAdUnits = new HashSet<>();
    private static MoPubRewardedAdListener listener;

    /**
     * Unlike the real SDK, which plays the ad in its own activity and reports later, this stub
     * reports start, a fixed reward and close at once, inside the call.
     */
    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    /** Answers later to the listener set at that time. */
    public static void loadRewardedAd(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MoPub.failLoads) {
                    if (listener != null) {
                        listener.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                    }
                    return;
                }
                loadedAdUnits.add(adUnitId);
                if (listener != null) {
                    listener.onRewardedAdLoadSuccess(adUnitId);
                }
            }
        });
    }

    public static void showRewardedAd(String adUnitId) {
        MoPubRewardedAdListener l = listener;
        if (!loadedAdUnits.remove(adUnitId)) {
            if (l != null) {
                l.onRewardedAdShowError(adUnitId, MoPubErrorCode.AD_NOT_AVAILABLE);
            }
            return;
        }
        if (l != null) {
            l.onRewardedAdStarted(adUnitId);
            l.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward("Test reward", 1));
            l.onRewardedAdClosed(adUnitId);
        }
    }
}
