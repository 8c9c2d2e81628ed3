/*
 * Keeps one Unity placement's state together with its listener. The inner listener, registered by
 * the coordinator before UnityAds.initialize, sets ready when Unity reports an ad ready. On an
 * error it starts a fallback, AdMob if RemoteAdConfig.isStoreAllowed is true and IronSource
 * otherwise. showAd reads these fields.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.ads.RemoteAdConfig;

public class UnityInterstitial {
    public Activity activity;
    public String placementId;
    public AdMobInterstitial admobFallback;
    public IronSourceInterstitial ironSourceFallback;
    public boolean ready = false;

    public UnityInterstitial(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    /**
     * An inner, non-static class, so each listener writes straight into its outer wrapper's
     * fields.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String errorMessage) {
            Log.d("InterstitialManager", "UnityAdsError:" + errorMessage);
            if (RemoteAdConfig.isStoreAllowed(activity)) {

                AdMobInterstitial admobManager = new AdMobInterstitial(activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                admobManager.load();
                admobFallback = admobManager;
            } else {

                IronSourceInterstitial ironSourceManager = new IronSourceInterstitial(activity);
                ironSourceManager.initAndLoad();
                ironSourceFallback = ironSourceManager;
            }
        }

        /**
         * Sets ready whatever placement id s names; showAd asks UnityAds.isReady for placementId
         * again before showing.
         */
        @Override
        public void onUnityAdsReady(String s) {
            ready = true;
            Log.d("InterstitialManager", "isAdCanShow:" + ready);
        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }
    }


}
