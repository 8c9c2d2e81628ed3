/*
 * Shows a native ad in a full-screen dialog when the app comes to the foreground. Each activity
 * resume records the activity and, when RemoteAdConfig allows ads, builds a new
 * NativeAdFullDialog. While adView is null it also inflates native_ad_second_layout and requests a
 * TTAdSdk feed ad; a successful load fills and registers that layout and stores it in adView. If
 * the feed request fails, an AppLovin MAX native loader is created instead, and its result lands
 * in mNativeAdView. On the process ON_START event, the dialog is shown once either view exists and
 * isAdShowing is false.
 */
package bright.led.torch.flashlight.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import bright.led.torch.flashlight.FlashLightApplication;
import bright.led.torch.flashlight.R;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.ads.NativeAdFullDialog;
import app.ads.RemoteAdConfig;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to three sources: process lifecycle events (onStart), per-activity callbacks (which keep
 * currentActivity current and start loads), and MAX revenue events.
 */
public class AppNativeManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks, MaxAdRevenueListener {
    private static final String LOG_TAG = "AppNativeManager";
    private final FlashLightApplication myApplication;
    /**
     * Set on activity start and resume, and cleared on destroy only when it is the destroyed
     * activity; the MAX loader and onStart both depend on it.
     */
    private Activity currentActivity;

    /**
     * Root of the inflated native_ad_second_layout; mTitle, mDescription, mIcon, mCreativeButton,
     * mainImage, videoView and mAdLogoView are its children, so findADView must run before
     * PopulateNativeAdView or registerAdEvent.
     */
    private View nativeAdView;
    private FrameLayout videoView;
    private ImageView mainImage;
    private ImageView mIcon;
    /**
     * Non-null once a feed ad has been populated and registered; onActivityResumed requests feed
     * ads only while this is null, so it keeps retrying on each resume until one succeeds.
     */
    public View adView;
    /**
     * onStart shows nothing while this is true.
     */
    public boolean isAdShowing;
    private NativeAdFullDialog openAdDialog;
    private TextView mTitle;
    private TextView mDescription;
    private Button mCreativeButton;
    private RelativeLayout mAdLogoView;
    private MaxNativeAdLoader nativeAdLoader;
    public MaxNativeAdView mNativeAdView;
    private ViewGroup nativeAdContainerView;
    /**
     * Kept so the next MAX load can destroy the ad it replaces.
     */
    private MaxAd loadedNativeAd;

    /**
     * Registering here means the resume and ON_START handling start without any further call from
     * the application.
     */
    public AppNativeManager(final FlashLightApplication myApplication) {

        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Copies the feed ad's text, icon, button label and creative into the views that findADView
     * found. The icon loads through Glide only when it is valid and a context exists. The button
     * turns red only when the ad supplies button text; otherwise it reads "view" and keeps its
     * layout colour. The logo and creative are placed only when both the logo container and the
     * ad's logo view exist.
     */
    private void PopulateNativeAdView(Context context, final TTFeedAd nativeAd) {

        mTitle.setText(nativeAd.getTitle());

        mDescription.setText(nativeAd.getDescription());

        TTImage icon = nativeAd.getIcon();
        if (icon != null && icon.isValid() && context != null) {
            Glide.with(context).load(icon.getImageUrl()).into(mIcon);
        }

        if (nativeAd.getButtonText() != null) {
            mCreativeButton.setText(nativeAd.getButtonText());

            mCreativeButton.setBackgroundColor(Color.RED);
        } else {
            mCreativeButton.setText("view");
        }

        ImageView adLogo;
        adLogo = (ImageView) nativeAd.getAdLogoView();

        if (mAdLogoView != null && adLogo != null) {
            RelativeLayout.LayoutParams adLogoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The ad's logo view fills the whole logo container.
            mAdLogoView.addView(adLogo, adLogoParams);

            //视频广告
            if (nativeAd.getImageMode() == 5
                    || nativeAd.getImageMode() == 50) {
                View video = nativeAd.getAdView();

                // A View can have only one parent, and adding an attached one throws
                // IllegalStateException, so the video view is added only while detached;
                // removeAllViews first clears any earlier creative.
                if (videoView != null && video != null && video.getParent() == null) {
                    videoView.removeAllViews();
                    videoView.addView(video);
                }

            } else if (nativeAd.getImageMode() == 3
                    || nativeAd.getImageMode() == 33) {
                List<TTImage> images = nativeAd.getImageList();

                // Only the first image is used; an invalid first image returns early and leaves
                // mainImage as it was.
                if (images != null && !images.isEmpty()) {

                    TTImage image = images.get(0);
                    if (image == null || !image.isValid()) {
                        return;
                    }

                    Glide.with(context).load(image.getImageUrl()).into(mainImage);
                }
            }
        }

    }

    /**
     * Builds a MAX loader tied to currentActivity, with this class as revenue listener and
     * NativeAdLoadListener receiving results. Each call replaces the loader. If the constructor
     * throws IllegalArgumentException, the error is logged and nativeAdLoader keeps its previous
     * value, which is null on the first call, so loadNativeAd then does nothing.
     */
    private void createNativeAdLoader() {

        try {
            nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", currentActivity);
            nativeAdLoader.setRevenueListener(this);
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener());
        } catch (IllegalArgumentException e) {
            Log.d("AppMaxNativeManager", "illegalArgumentException: " + e);
        }
    }

    /**
     * Maps native_ad_layout's view ids to MAX asset slots so the loader can fill them; each call
     * inflates a fresh view bound to currentActivity.
     */
    private MaxNativeAdView createNativeAdView() {

        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_layout)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        return new MaxNativeAdView(binder, currentActivity);
    }

    private void findADView(Context context) {

        // Inflating with a null parent leaves the view unattached; it reaches the screen only
        // through adView and the dialog. Each call replaces every view field, so views from an
        // earlier inflation are dropped.
        nativeAdView = LayoutInflater.from(context).inflate(
                R.layout.native_ad_second_layout, null);

        mTitle = nativeAdView.findViewById(R.id.titleTV);
        mDescription = nativeAdView.findViewById(R.id.subTitleTV);
        mIcon = nativeAdView.findViewById(R.id.logoIV);
        mCreativeButton = nativeAdView.findViewById(R.id.downloadBtn);
        mainImage = nativeAdView.findViewById(R.id.appImage);
        videoView = (FrameLayout) nativeAdView.findViewById(R.id.video_view);
        mAdLogoView = (RelativeLayout) nativeAdView.findViewById(R.id.logoLy);
    }

    /**
     * Needs createNativeAdLoader to have run first; the result arrives in NativeAdLoadListener.
     * Without a loader, because its constructor was rejected, nothing loads.
     */
    private void loadNativeAd() {

        MaxNativeAdView adView = createNativeAdView();
        if (nativeAdLoader != null) {
            nativeAdLoader.loadAd(adView);
        }

    }

    /**
     * Registers the button, icon and title as click targets. It chooses the creative view with the
     * same image-mode checks as PopulateNativeAdView: the video container for modes 5 and 50, the
     * main image for 3 and 33. The listener methods are empty, so clicks and impressions are
     * handled only inside the SDK.
     */
    private void registerAdEvent(final TTFeedAd ad) {

        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mCreativeButton);
        clickViewList.add(mIcon);
        clickViewList.add(mTitle);

        List<View> creativeViewList = new ArrayList<>();
        if (ad.getImageMode() == 5
                || ad.getImageMode() == 50) {
            creativeViewList.add(videoView);
        }
        if (ad.getImageMode() == 3
                || ad.getImageMode() == 33)
            creativeViewList.add(mainImage);

        ad.registerViewForInteraction((ViewGroup) nativeAdView, creativeViewList, clickViewList,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {

                    }
                });

    }

    public void loadTTAdNative(Context adContext) {

        // A fresh layout is inflated before the request so that the asynchronous callbacks fill
        // views that belong to this load.
        findADView(adContext);
        TTAdNative ttAdNative = null;
        AdSlot adSlot = null;
        ttAdNative = TTAdSdk.getAdManager().createAdNative(adContext);
        adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_CODE_ID")
                .build();

        Log.d(LOG_TAG, "loadpanglenative ");

        TTAdNative finalTtAdNative = ttAdNative;

        finalTtAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(LOG_TAG, "loadmopubbanner: " + s);

                // Falls back to MAX only when an activity is recorded, because the loader needs
                // one, and no MAX view has loaded yet; once mNativeAdView is set, later failures
                // load nothing.
                if (currentActivity != null && mNativeAdView == null) {
                    createNativeAdLoader();
                    loadNativeAd();
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Log.d(LOG_TAG, "loadpangelsuccess ");

                if (adContext != null) {
                    try {
                        // Only the first ad in the list is used. adView is assigned only after
                        // populate and register both succeed, so an IllegalArgumentException
                        // leaves it null and the next resume retries.
                        PopulateNativeAdView(adContext, list.get(0));
                        registerAdEvent(list.get(0));
                        adView = nativeAdView;
                    } catch (IllegalArgumentException e) {
                        Log.d("AppMaxNativeManager", "illegalArgumentException: " + e);
                    }
                }

            }
        });

    }

    /**
     * Inner class, so its callbacks write the manager's loadedNativeAd and mNativeAdView directly.
     */
    public class NativeAdLoadListener extends MaxNativeAdListener {

        @Override
        public void onNativeAdLoadFailed(String s, MaxError maxError) {

            Log.d("AppMaxNativeManager", "onMaxNativeAdLoadFailed: " + maxError);
        }

        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {

            Log.d("AppMaxNativeManager", "onMaxNativeAdLoaded: ");
            // Destroy any previously loaded native ad.
            if (loadedNativeAd != null) {
                nativeAdLoader.destroy(loadedNativeAd);
            }

            // Save ad for cleanup.
            loadedNativeAd = maxAd;
            // A non-null mNativeAdView stops further MAX fallbacks in the feed onError handler and
            // lets onStart show the dialog.
            mNativeAdView = nativeAdView;

        }

        @Override
        public void onNativeAdClicked(MaxAd maxAd) {

        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference only when the stored activity is the one destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        Log.d(LOG_TAG, "onActivityPaused");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        Log.d(LOG_TAG, "onActivityResumed");
        // The activity is recorded before the checks so that onStart and a later MAX fallback use
        // this activity.
        currentActivity = activity;

        if (RemoteAdConfig.shouldShowAds(currentActivity)) {
            if (!currentActivity.isDestroyed()) {

                // Each qualifying resume replaces the dialog, so onStart shows one bound to the
                // most recently resumed activity.
                openAdDialog = new NativeAdFullDialog(currentActivity,  this);
            }
        }

        if (adView == null) {
            if (!currentActivity.isDestroyed()) {
                loadTTAdNative(currentActivity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        // Recording the activity on start as well means currentActivity is already set when
        // ON_START arrives for that activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    /**
     * Shows the dialog only when it exists, an activity is recorded, ads are allowed, isAdShowing
     * is false and either adView or mNativeAdView has loaded. Any exception from show is caught
     * and ignored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "onStart");

        if (openAdDialog != null) {
            if (currentActivity != null && RemoteAdConfig.shouldShowAds(currentActivity) && !isAdShowing) {
                try {
                    if (adView != null || mNativeAdView !=null) {
                        openAdDialog.show();
                    }

                } catch (Exception e) {

                }
            }
        }

    }


    /**
     * Receives MAX revenue events because createNativeAdLoader registers this class as the revenue
     * listener; nothing is done with them.
     */
    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {

    }
}
