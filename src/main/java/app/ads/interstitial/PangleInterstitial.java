/*
 * Holds one Pangle interstitial's state; PangleAdListener fills in the ad, fallbacks and ready
 * flag, and the coordinator's showAd reads and clears them.
 */
package app.ads.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class PangleInterstitial {
    public Activity activity;
    public String adUnitId;
    public TTFullScreenVideoAd fullScreenAd;
    public AdMobInterstitial admobFallback;
    public IronSourceInterstitial ironSourceFallback;
    public boolean ready = false;

    public PangleInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

}
