/*
 * Wraps the static IronSource SDK for interstitials. initAndLoad registers this instance as
 * listener, initializes the SDK and requests an ad, and show displays an ad only when the SDK
 * reports one ready. Because SDK state is global, readiness seen here also covers ads loaded
 * through other instances. The load and ready callbacks only log, and the rest do nothing.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceInterstitial implements InterstitialListener, ImpressionDataListener {
    public Activity activity;

    public IronSourceInterstitial(Activity activity) {
        this.activity = activity;
    }

    public void initAndLoad() {
        final String userID = IronSource.getAdvertiserId(activity);
        // addImpressionDataListener runs on every call, so each initAndLoad adds one more
        // impression listener.
        IronSource.setInterstitialListener(this);
        IronSource.addImpressionDataListener(this);
        IronSource.setUserId(userID);
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
    }

    public void show() {
        // With nothing loaded this does nothing and requests no new load.
        if (IronSource.isInterstitialReady())
            IronSource.showInterstitial();
    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdReady() {
        Log.d("InterstitialManager", "ironsource is ready");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d("InterstitialManager", "ironsource is fail:" + error);
    }

    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {

    }
}
