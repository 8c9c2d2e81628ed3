/*
 * Wraps one mediated interstitial ad for an activity. loadAd builds a new ad object for the stored
 * unit id, registers this object as its listener and starts loading; showAd shows the ad only once
 * it reports ready. The callbacks log load results and start the next load as soon as an ad is
 * displayed when autoReload is set. When the ad closes, they store the close time in preferences.
 */
package ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.PrefsManager;

public class InterstitialManager implements MaxAdListener {

    public MaxInterstitialAd interstitialAd;
    public Activity activity;
    public boolean autoReload;
    public String adUnitId;

    public InterstitialManager(Activity activity, String id, boolean autoReload){
        this.activity = activity;
        this.adUnitId = id;
        this.autoReload = autoReload;
    }

    public void loadAd() {
        // Each call replaces the previous ad object, so an ad that loaded but was not shown is
        // dropped from this manager.
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    public void showAd() {
        // Does nothing when loadAd was never called or the ad has not finished loading.
        if (interstitialAd != null)
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.d("InterstitialManager", "onAdLoaded: MAx");
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.d("InterstitialManager", "onAdLoadFailed: Max " + maxError);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Reloading on display rather than on hide loads the next ad while this one is still on
        // screen.
        if (autoReload)
            loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        PrefsManager pref = PrefsManager.getInstance(activity);
        final long lastTime = System.currentTimeMillis();
        // commit writes before returning, so a read made right after the ad closes sees the new
        // time.
        pref.prefs.edit().putLong("show_interstitial_last_time", lastTime).commit();
    }
}
