// Stand-in for the Unity Ads SDK (no network): only what this app calls.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Global (static) SDK state. Every game has the placements "Interstitial_Android",
 * "Rewarded_Android" and "Banner_Android"; initialize loads them later on the main looper.
 */
public class UnityAds {
    /** When true, initialize fails and shown placements are not loaded again. */
    public static boolean failLoads = false;

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED,
        SHOW_ERROR
    }

    private static final List<String> DEFAULT_PLACEMENTS =
            Arrays.asList("Interstitial_Android", "Rewarded_Android", "Banner_Android");
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> readyPlacements = new HashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The game id and testMode are ignored here, whereas the real SDK uses them; any id gets the
     * three fixed placements.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        ClientProperties.setActivity(activity);
        post(new Runnable() {
            @Override
            public void run() {
                if (failLoads) {
                    for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                        l.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Unity Ads failed to initialize");
                    }
                    return;
                }
                readyPlacements.addAll(DEFAULT_PLACEMENTS);
                for (String placementId : DEFAULT_PLACEMENTS) {
                    for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                        l.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** Plays a ready placement to completion, then loads it again later. */
    public static void show(Activity activity, final String placementId) {
        if (!readyPlacements.remove(placementId)) {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            }
            return;
        }
        // Unlike the real SDK, which plays the ad in its own activity and reports finishing later,
        // listeners get start and a COMPLETED finish at once, inside this call.
        for (IUnityAdsListener l : new ArrayList<>(listeners)) {
            l.onUnityAdsStart(placementId);
        }
        for (IUnityAdsListener l : new ArrayList<>(listeners)) {
            l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (failLoads) {
                    return;
                }
                readyPlacements.add(placementId);
                for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                    l.onUnityAdsReady(placementId);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
