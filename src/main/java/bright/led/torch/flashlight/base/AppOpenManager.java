/*
 * Loads and shows a Google Mobile Ads app-open ad each time the app returns to the foreground.
 * Activity callbacks keep currentActivity current, and the process ON_START event calls
 * showAdIfAvailable. That method shows a cached ad loaded less than four hours ago, or otherwise
 * calls fetchAd. fetchAd stores the loaded ad and its load time, and dismissing a shown ad clears
 * it and fetches the next one. Both loading and showing also need RemoteAdConfig.shouldShowAds and
 * isStoreAllowed to pass for currentActivity.
 */
package bright.led.torch.flashlight.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import bright.led.torch.flashlight.FlashLightApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.RemoteAdConfig;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID;
    static {
        AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    }

    /**
     * Static, so it is shared by every instance; only the show and dismiss callbacks change it,
     * and it stops a second show while one ad is on screen.
     */
    private static boolean isShowingAd = false;
    private final FlashLightApplication myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Wall-clock millis of the last successful load; stays 0 until then, but isAdAvailable also
     * needs appOpenAd to be non-null.
     */
    private long loadTime = 0;

    public AppOpenManager(final FlashLightApplication myApplication) {

        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built on each fetch; a later successful load overwrites appOpenAd and
        // loadTime.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);

                        appOpenAd = ad;

                        loadTime = (new Date()).getTime();

                           Log.d(LOG_TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        super.onAdFailedToLoad(loadAdError);

                        Log.d(LOG_TAG, "loadAdError");
                    }

                };

        // The request uses the application context, but the config checks receive currentActivity,
        // which is null before any activity starts or after a destroy.
        if (RemoteAdConfig.shouldShowAds(currentActivity)) {
            if (RemoteAdConfig.isStoreAllowed(currentActivity)) {
                AdRequest request = getAdRequest();

                AppOpenAd.load(
                        this.myApplication,
                        AD_UNIT_ID,
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        loadCallback);

            }
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Example: an ad loaded at time T is available until T + 14,400,000 ms (4 h); at T + 3 h 59 m
     * the difference, 14,340,000, passes, and at exactly 4 h it fails.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Based on the device clock, so changing the system time shifts the ad's apparent age.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference whichever activity was destroyed, so it stays null until the next
        // start or resume.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
               Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        // Clearing appOpenAd and the flag before fetchAd matters: with the old ad
                        // still set, fetchAd would see an available ad and return without loading.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        // Nothing changes on failure, so the same ad stays cached and the next
                        // onStart tries it again.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // The callback is set before show so that the showed and dismissed events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            // If either check fails, the ad is not shown and stays cached for the next foreground.
            if (RemoteAdConfig.shouldShowAds(currentActivity)) {
                if (RemoteAdConfig.isStoreAllowed(currentActivity)) {
                    appOpenAd.show(currentActivity);
                }
            }
        } else {
               Log.d(LOG_TAG, "Can not show ad.");
            // This branch also runs while an ad is already showing; fetchAd then returns at once
            // if the cached ad is still fresh.
            fetchAd();
        }
    }
}
