/*
 * Receives MoPub interstitial callbacks for one ad unit and holds the loaded ad. The coordinator
 * creates the MoPubInterstitial, starts its load and sets this object as listener.
 * onInterstitialLoaded stores the loaded instance and sets ready, which showAd reads. Failures
 * only log, and no callback clears ready.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitial2 implements MoPubInterstitial.InterstitialAdListener {
    public Activity activity;
    public String adUnitId;
    public boolean ready = false;
   public MoPubInterstitial interstitial;

    public MoPubInterstitial2(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Replaces the field with the instance the SDK reports as loaded.
        this.interstitial = interstitial;
        ready = true;
        Log.d("InterstitialManager", "mopub is ready");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Log.d("InterstitialManager", "mopub is fail:" + errorCode);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}
