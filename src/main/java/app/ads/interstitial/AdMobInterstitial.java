/*
 * Loads one AdMob interstitial and starts an IronSource interstitial as a fallback if that load
 * fails. The load callback stores the ad and sets ready. isReady also turns true once a fallback
 * exists and the IronSource SDK reports a ready interstitial. show prefers the AdMob ad, otherwise
 * asks the fallback, and clears ready either way, so callers call load, poll isReady, then show.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.internal.special.SpecialsBridge;

public class AdMobInterstitial {
    public Activity activity;
    public String adUnitId;
    public InterstitialAd admobAd;
    public IronSourceInterstitial ironSourceFallback;
    /**
     * Set by a successful load or by isReady, and cleared only by show.
     */
    public boolean ready = false;

    public AdMobInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Also reports ready when the IronSource fallback exists and the IronSource SDK has an
     * interstitial ready. Each show resets it.
     */
    public boolean isReady() {
        if (ironSourceFallback != null && IronSource.isInterstitialReady()) {
            ready = true;
        }
        return ready;
    }

    /**
     * Results arrive later in the callback below, so right after this returns isReady stays false
     * unless a fallback is already ready.
     */
    public void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                admobAd = interstitialAd;
                ready = true;
                Log.d("InterstitialManager", "admob is ready");
            }

            // Does not set ready itself; the new fallback counts as ready through isReady once the
            // IronSource SDK has an ad loaded.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("InterstitialManager", "admob is fail:" + loadAdError);
                admobAd = null;

                IronSourceInterstitial ironSourceManager = new IronSourceInterstitial(activity);
                ironSourceManager.initAndLoad();
                ironSourceFallback = ironSourceManager;
            }
        });
    }

    public void show() {
        if (admobAd != null) {
            SpecialsBridge.interstitialAdShow(admobAd, activity);
            // An AdMob interstitial shows once.
            admobAd = null;
        } else if (ironSourceFallback != null) {
            ironSourceFallback.show();
        }
        ready = false;
    }
}
