// Stand-in for the AppLovin MAX SDK (no network): only what this app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * loadAd answers later on the main looper. On fill it writes placeholder title, body and
 * call-to-action texts into the bound views, then calls onNativeAdLoaded(view, ad); when
 * MaxAd.failLoads is set it calls onNativeAdLoadFailed instead.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    /** Accepted; the stand-in pays no revenue. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (MaxAd.failLoads) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
                return;
            }
            view.setBoundText(view.binder.titleTextViewId, "Test ad");
            view.setBoundText(view.binder.bodyTextViewId, "Test ad body");
            view.setBoundText(view.binder.callToActionButtonId, "Install");
            listener.onNativeAdLoaded(view, new MaxAd());
        });
    }

    /** The stand-in holds nothing per ad, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }

    /** Drops the listener, so a pending load no longer answers. */
    public void destroy() {
        listener = null;
    }
}
