/*
 * Picks one interstitial provider on each loadAds call by a weighted random draw over string
 * weights. It builds that provider's wrapper, starts its load and keeps the wrapper in a field.
 * showAd later walks the stored wrappers in a fixed order, AdMob, Pangle, Unity, IronSource, then
 * MoPub, and shows the first that can show; each wrapper's own AdMob or IronSource fallback is
 * tried inside its branch. Wrappers and the unityEnabled and ironSourceEnabled flags are only ever
 * set, never cleared, so wrappers from earlier loadAds calls still take part. loadAds must run
 * before showAd has anything to show.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.mobileads.MoPubInterstitial;
import com.unity3d.ads.UnityAds;

import app.ads.RemoteAdConfig;
import app.ads.config.AdProviders;

import java.util.Random;

public class InterstitialCoordinator {
    public Activity activity;
    public AdMobInterstitial admobManager;
    public UnityInterstitial unityManager;
    public IronSourceInterstitial ironSourceManager;
    public PangleInterstitial pangleManager;
    public MoPubInterstitial2 mopubManager;
    /**
     * Draw from the last loadAds, from 0 up to adShowPercentTotal minus one.
     */
    public int randomNum;
    /**
     * The sum of the weights, taken afresh on every loadAds call.
     */
    public int adShowPercentTotal = 0;
    /**
     * Lower bound of the current provider's slice during the pick loop; after the loop it equals
     * adShowPercentTotal.
     */
    public int adShowPercentCumulative = 0;
    /**
     * Name from AdProviders.providers chosen by the last loadAds.
     */
    public String currentProvider;
    /**
     * Length of AdProviders.providers; adShowPercent needs at least this many entries.
     */
    public int providerCount;
    /**
     * Set when Unity is picked and never reset; showAd looks at the Unity wrapper only while it is
     * true.
     */
    public boolean unityEnabled=false;
    /**
     * Set when IronSource is picked and never reset; showAd's direct IronSource branch runs only
     * while it is true.
     */
    public boolean ironSourceEnabled=false;


    public InterstitialCoordinator(Activity activity){
        this.activity = activity;
    }

    // Picks one provider at random, weighted by its show percent, and starts loading its ad.
    public void loadAds(String[] adShowPercent, String[] adID) {
        String[] providers=AdProviders.providers;
        // Receives the weight array before any entry is read below.
        RemoteAdConfig.applyStoreFlags(adShowPercent, activity);
        providerCount=providers.length;
        // Restarted so a second call does not add to the first sum; each weight is parsed with
        // Integer.valueOf, so a non-numeric entry throws NumberFormatException.
        adShowPercentTotal = 0;
        for (int i = 0; i < providerCount; i++) {
            adShowPercentTotal += Integer.valueOf(adShowPercent[i]);
        }
        adShowPercentCumulative = 0;
        Random random = new Random();
        // nextInt needs a positive bound, so all-zero weights throw IllegalArgumentException here.
        // With non-negative weights the draw falls in exactly one slice from cumulative up to
        // cumulative plus weight. For example, weights 50, 0, 30, 20 and the rest 0 give a total
        // of 100; a draw of 65 misses AdMob's 0 to 49, passes the empty second slice at 50, and
        // lands in Pangle's 50 to 79.
        randomNum = random.nextInt(adShowPercentTotal);
        Log.d("InterstitialManager", "randomNum:" + randomNum + "  adShowPercentTotalNum:" + adShowPercentTotal);
        // Each index tests its own slice and then adds its weight to the running bound, so the
        // order of AdProviders.providers decides which range each provider owns.
        for (int i = 0; i < providerCount; i++) {
            switch (i) {
                case 0:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[0];
                            Log.d("InterstitialManager", currentProvider);

                            // Loading starts at once; the wrapper's own failure path brings in an
                            // IronSource fallback.
                            AdMobInterstitial admobManager = new AdMobInterstitial(activity, adID[0]);
                            admobManager.load();
                            this.admobManager=admobManager;
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                case 1:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[1];
                            Log.d("InterstitialManager", currentProvider);
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                case 2:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[2];
                            Log.d("InterstitialManager", currentProvider);
                            // The listener writes the loaded ad, or a fallback after an error,
                            // back into this wrapper, which showAd reads later.
                            PangleInterstitial pangleManager = new PangleInterstitial(activity, adID[2]);
                            TTAdSdk.getAdManager().createAdNative(pangleManager.activity)
                                    .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(pangleManager.adUnitId).build(), new PangleAdListener(pangleManager));
                            this.pangleManager=  pangleManager;
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                case 3:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[3];
                            Log.d("InterstitialManager", currentProvider);
                            unityEnabled=true;
                            UnityInterstitial unityInterstitial = new UnityInterstitial(activity, adID[3]);
                            // Registered before initialize, so the wrapper is already listening
                            // when the SDK starts.
                            UnityAds.addListener(unityInterstitial.new UnityAdsListener());
                            UnityAds.initialize(unityInterstitial.activity, "YOUR_UNITY_GAME_ID", false);
                            unityManager = unityInterstitial;
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                case 4:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[4];
                            Log.d("InterstitialManager", currentProvider);
                            ironSourceEnabled=true;
                            // initAndLoad registers the new wrapper as the SDK's interstitial
                            // listener and requests an ad.
                            IronSourceInterstitial ironSourceManager = new IronSourceInterstitial(activity);
                            ironSourceManager.initAndLoad();
                            this.ironSourceManager=ironSourceManager;
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                case 5:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[5];
                            Log.d("InterstitialManager", currentProvider);
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                case 6:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[6];
                            Log.d("InterstitialManager", currentProvider);
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                case 7:
                    if (randomNum >= adShowPercentCumulative && randomNum < adShowPercentCumulative + Integer.valueOf(adShowPercent[i])) {
                        if (Integer.valueOf(adShowPercent[i]) == 0) {
                            break;
                        } else {
                            currentProvider = providers[7];
                            Log.d("InterstitialManager", currentProvider);
                            // The wrapper holds the MoPub ad object. Load starts before the
                            // wrapper is set as listener, and onInterstitialLoaded replaces the
                            // field with the loaded instance when it fires.
                            MoPubInterstitial2 mopubManager = new MoPubInterstitial2(activity, adID[7]);
                            mopubManager.interstitial = new MoPubInterstitial(activity, adID[7]);
                            mopubManager.interstitial.load();
                            mopubManager.interstitial.setInterstitialAdListener(mopubManager);
                            this.mopubManager=mopubManager;
                        }
                    }
                    adShowPercentCumulative += Integer.valueOf(adShowPercent[i]);
                    break;
                default:
                    currentProvider = providers[1];
                    Log.d("InterstitialManager", currentProvider);
            }
        }
    }

    /**
     * Tries each stored wrapper in turn and stops after the first one that shows. A wrapper that
     * is absent or not ready falls through to the next, and when none is ready nothing happens.
     */
    public void showAd() {
        // AdMob's isReady also counts a ready IronSource fallback, so this branch can show an
        // IronSource ad.
        if (admobManager != null && admobManager.isReady()) {
            admobManager.show();
        } else {
            if (pangleManager != null) {
                // A ready fallback is copied into pangleManager.ready, and the flag is cleared once
                // an ad has been shown.
                if (pangleManager.admobFallback != null && pangleManager.admobFallback.isReady()) {
                    pangleManager.ready = true;
                } else if (pangleManager.ironSourceFallback != null && IronSource.isInterstitialReady()) {
                    pangleManager.ready = true;
                }
                // Preference runs from the Pangle ad to the AdMob fallback to the IronSource
                // fallback; the return stops later providers from showing a second ad in the same
                // call.
                if (pangleManager.ready) {
                    if (pangleManager.fullScreenAd != null) {
                        pangleManager.fullScreenAd.showFullScreenVideoAd(pangleManager.activity);
                        // A Pangle full-screen ad shows once.
                        pangleManager.fullScreenAd = null;
                    } else if (pangleManager.admobFallback != null && pangleManager.admobFallback.isReady()) {
                        pangleManager.admobFallback.show();
                    } else if (pangleManager.ironSourceFallback != null) {
                        pangleManager.ironSourceFallback.show();
                    }
                    pangleManager.ready = false;
                    return;
                }
            }
            // UnityAds.isReady is asked again at show time instead of relying only on the flag the
            // listener set.
            if (unityEnabled && unityManager != null) {
                if (UnityAds.isReady(unityManager.placementId)) {
                    unityManager.ready = true;
                } else if (unityManager.admobFallback != null && unityManager.admobFallback.isReady()) {
                    unityManager.ready = true;
                } else if (unityManager.ironSourceFallback != null && IronSource.isInterstitialReady()) {
                    unityManager.ready = true;
                }
                if (unityManager.ready) {
                    Log.d("InterstitialManager", "mUnityInterstitialManager.showUnityInterstitialAd");
                    if (UnityAds.isReady(unityManager.placementId)) {
                        UnityAds.show(unityManager.activity, unityManager.placementId);
                    } else if (unityManager.admobFallback != null && unityManager.admobFallback.isReady()) {
                        unityManager.admobFallback.show();
                    } else if (unityManager.ironSourceFallback != null) {
                        unityManager.ironSourceFallback.show();
                    }
                    unityManager.ready = false;
                    return;
                }
            }
            // IronSource readiness is SDK-wide, so an ad loaded through any fallback wrapper can
            // also show here.
            if (ironSourceEnabled && ironSourceManager != null && IronSource.isInterstitialReady()) {
                ironSourceManager.show();
                return;
            }
            // ready is latched from the MoPub ad's own isReady and not cleared here; the second
            // isReady check guards the actual show.
            if (mopubManager != null) {
                if (mopubManager.interstitial != null && mopubManager.interstitial.isReady()) {
                    mopubManager.ready = true;
                }
                if (mopubManager.ready) {
                    if (mopubManager.interstitial.isReady()) {
                        mopubManager.interstitial.show();
                    }
                }
            }
        }

    }
}
