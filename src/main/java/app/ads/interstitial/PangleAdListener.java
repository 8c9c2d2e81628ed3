/*
 * Receives the Pangle full-screen video load result for one PangleInterstitial and writes it back
 * into that wrapper. Success stores the ad and sets ready. An error starts one fallback, AdMob
 * when RemoteAdConfig.isStoreAllowed is true and IronSource otherwise, whose readiness showAd
 * checks later.
 */
package app.ads.interstitial;

import android.util.Log;

import app.ads.RemoteAdConfig;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class PangleAdListener implements TTAdNative.FullScreenVideoAdListener {

    public final PangleInterstitial manager;

    public PangleAdListener(PangleInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("pangle1", "loadFail:" + message);

        // The AdMob fallback brings in its own IronSource fallback if its load fails too.
        if (RemoteAdConfig.isStoreAllowed(manager.activity)) {
            AdMobInterstitial admobManager = new AdMobInterstitial(manager.activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            admobManager.load();
            manager.admobFallback = admobManager;
        } else {
            IronSourceInterstitial ironSourceManager = new IronSourceInterstitial(manager.activity);
            ironSourceManager.initAndLoad();
            manager.ironSourceFallback = ironSourceManager;
        }
    }

    @Override
    public void onFullScreenVideoCached() {

    }

    /**
     * ready is set on load, not on caching.
     */
    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.d("InterstitialManager", "loadPanglefullAdSuccess");
        manager.fullScreenAd = ad;
        manager.ready = true;
    }
}
