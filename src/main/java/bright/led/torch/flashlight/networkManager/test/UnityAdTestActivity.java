/*
 * A test screen for several ad networks. It loads a Unity banner into a frame and prepares two
 * interstitial coordinators, one for splash and one for default, from matching percent and ad code
 * id arrays. Buttons then show a Unity interstitial, either coordinator's ad, or a rewarded-ad
 * dialog. The rewarded dialog checks the networks in a fixed order (AdMob, TikTok with its AdMob
 * and Unity fallbacks, Unity, then IronSource) and either shows an ad or rebuilds its manager to
 * load again.
 */
package bright.led.torch.flashlight.networkManager.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.core.properties.ClientProperties;

import app.ads.RewardedAdDialog;
import app.ads.PrefsManager;
import app.ads.interstitial.InterstitialCoordinator;
import ads.reward.AdmobRewardAd;
import ads.reward.IronSourceRewardListener;
import ads.reward.RewardAdManager;
import ads.reward.TikTokRewardAd;
import ads.reward.UnityRewardAd;
import bright.led.torch.flashlight.R;

import java.util.Objects;

public class UnityAdTestActivity extends AppCompatActivity {


    private FrameLayout bottomBannerView;

    private BannerView bottomBanner;

    private String unityGameID = "YOUR_UNITY_GAME_ID";


    private Boolean testMode = true;
    private String adUnitId = "Interstitial_Android";
    private String adBannerUnitId = "Banner_Android";

    /**
     * Holds eight entries, the same count as each ad code id array here, so index i in a percent
     * array pairs with index i in an id array. Both the default interstitial load and every
     * rewarded load use it.
     */
    private String[] defaultPercent={"0", "0", "13", "5", "23", "0", "0", "5"};

    private String[] rewardedAdCodeIds = {"YOUR_ADMOB_REWARDED_UNIT_ID", "0", "YOUR_REWARDED_SLOT_ID", "Rewarded_Android", "0", "0", "0", "0"};
    private String[] defaultAdCodeIds = {"YOUR_ADMOB_DEFAULT_INTERSTITIAL_UNIT_ID", "0", "YOUR_DEFAULT_INTERSTITIAL_SLOT_ID", "Interstitial_Android", "0", "0", "0", "YOUR_DEFAULT_INTERSTITIAL_UNIT_KEY"};



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_unity_test);

        bottomBannerView = findViewById(R.id.bottomBannerView);

        // The banner is built and loaded before UnityAds.initialize runs at the end of onCreate;
        // 320 by 50 is the standard banner size.
        bottomBanner = new BannerView(this, adBannerUnitId, new UnityBannerSize(320, 50));
        bottomBannerView.addView(bottomBanner);
        bottomBanner.load();



        // Reads a comma-separated list from prefs, falling back to eight values. A stored empty
        // string would split into a one-element array holding "", so the length is not guaranteed
        // to be eight.
        splashPercent = PrefsManager.getInstance(this).prefs.getString("splashInterstitialAd", "0,0,6,2,2,0,0,5").split(",");
        interstitialManager = new InterstitialCoordinator(this);
        defaultInterstitialManager = new InterstitialCoordinator(this);

        // splashAdCodeIds is declared further down, but as a field initializer it is already set
        // when onCreate runs.
        interstitialManager.loadAds(splashPercent, splashAdCodeIds);
        defaultInterstitialManager.loadAds(defaultPercent, defaultAdCodeIds);



        // Despite the view id, this button shows the Unity interstitial directly through
        // DisplayInterstitialAd and does not go through either coordinator.
        findViewById(R.id.loadUnitySplashInterstitial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisplayInterstitialAd();
            }
        });

        findViewById(R.id.showUnitySplashInterstitial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the current splash interstitial, then prepare a fresh one
                interstitialManager.showAd();
                // The used coordinator is dropped right after showAd returns and a fresh one
                // starts loading, so the next click never reuses a coordinator that has already
                // shown.
                interstitialManager = new InterstitialCoordinator(UnityAdTestActivity.this);
                interstitialManager.loadAds(splashPercent, splashAdCodeIds);
            }
        });

        findViewById(R.id.showUnityDefaultInterstitial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the splash coordinator, this one is never replaced, so every click calls
                // showAd on the same instance.
                defaultInterstitialManager.showAd();
            }
        });


        findViewById(R.id.showUnityReward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRewardedAdDialog();

            }
        });


        // The listener is added before initialize so that readiness callbacks raised during
        // initialization reach it.
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize(this, unityGameID, testMode);

    }


    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    // Implement the IUnityAdsListener interface methods:
    public class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            // Logs for any placement that becomes ready; placementId is not checked.
            Log.d("InterstitialManager","isAdCanShow1:" + true);


        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {


        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }


    /**
     * Shows only when Unity reports the placement ready; otherwise the click does nothing and
     * nothing is retried.
     */
    public void DisplayInterstitialAd() {
        if (UnityAds.isReady(adUnitId)) {
            UnityAds.show(this, adUnitId);
        }
    }


    private String[] splashPercent;
    private String[] splashAdCodeIds = {"YOUR_ADMOB_SPLASH_INTERSTITIAL_UNIT_ID", "0", "YOUR_SPLASH_INTERSTITIAL_SLOT_ID", "Interstitial_Android", "0", "0", "0", "YOUR_SPLASH_INTERSTITIAL_UNIT_KEY"};
    private InterstitialCoordinator interstitialManager;
    private InterstitialCoordinator defaultInterstitialManager;




    private RewardAdManager rewardManager;
    private RewardedAdDialog rewardedAdDialog;

    /**
     * Each call builds a new dialog and a new manager. The dialog is shown first and passed to the
     * manager, and loading starts as soon as the dialog opens.
     */
    public void initRewardedAdDialog() {
        rewardedAdDialog = new RewardedAdDialog(this);
        rewardedAdDialog.show();
        rewardManager = new RewardAdManager(this, rewardedAdDialog);
        rewardManager.loadAds(defaultPercent, rewardedAdCodeIds);
        rewardedAdDialog.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before any readiness check; the close button sets it back to false.
                rewardedAdDialog.rewardRequested = true;
                // Mark the manager as ready when any network has an ad; it is never reset here
                RewardAdManager rewardAd = rewardManager;
                AdmobRewardAd admobAd1 = rewardAd.admobAd;
                if (admobAd1 != null && admobAd1.isReady()) {
                    rewardAd.pending = true;
                } else {
                    TikTokRewardAd tikTokAd = rewardAd.tikTokAd;
                    boolean has = false;
                    if (tikTokAd != null) {
                        AdmobRewardAd admobAd2 = tikTokAd.admobFallback;
                        if (admobAd2 != null && admobAd2.isReady()) {
                            tikTokAd.loaded = true;
                        } else {
                            UnityRewardAd unityAd1 = tikTokAd.unityFallback;

                            if (unityAd1 != null && unityAd1.isReady()) {
                                tikTokAd.loaded = true;
                            }
                        }
                        // Reads the loaded flag rather than fallback readiness, so a flag set to
                        // true on an earlier click still counts even if neither fallback is ready
                        // now.
                        has = tikTokAd.loaded;
                    }
                    if (has) {
                        rewardAd.pending = true;
                    } else {
                        UnityRewardAd unityAd11 = rewardAd.unityAd;
                        if (rewardAd.unityEnabled && unityAd11 != null && unityAd11.isReady()) {
                            rewardAd.pending = true;
                        } else {
                            IronSourceRewardListener ironAd = rewardAd.ironSourceListener;

                            if (rewardAd.ironSourceEnabled && ironAd != null && IronSource.isRewardedVideoAvailable()) {
                                rewardAd.pending = true;
                            }
                        }
                    }
                }

                // When no network is ready, the dialog shows Loading and stops taking clicks, and
                // a new manager replaces the old one. This handler never makes the container
                // clickable again. The new manager gets ClientProperties.getActivity() instead of
                // this activity.
                if (!rewardAd.pending) {

                    rewardedAdDialog.statusText.setText("Loading...");
                    rewardedAdDialog.container.setClickable(false);
                    rewardManager = new RewardAdManager(ClientProperties.getActivity(), rewardedAdDialog);
                    rewardManager.loadAds(defaultPercent, rewardedAdCodeIds);

                } else {
                    // Checks the networks again in the same order and shows the first that passes.
                    // For TikTok this check relies only on its loaded flag.
                    RewardAdManager rewardur = rewardManager;
                    AdmobRewardAd admobAd = rewardur.admobAd;
                    if (admobAd != null && admobAd.isReady()) {
                        rewardur.admobAd.show(rewardur.request);
                    } else {
                        TikTokRewardAd tikTokAd = rewardur.tikTokAd;
                        if (tikTokAd != null && tikTokAd.loaded) {
                            tikTokAd.show(rewardur.request);
                        } else {
                            UnityRewardAd unityAd = rewardur.unityAd;

                            // Unity is shown only when it is enabled, non-null and ready. In every
                            // other case IronSource is tried.
                            if (!rewardur.unityEnabled || unityAd == null || !unityAd.isReady()) {
                                IronSourceRewardListener ironSourceListener = rewardur.ironSourceListener;
                                if (rewardur.ironSourceEnabled && ironSourceListener != null && IronSource.isRewardedVideoAvailable()) {
                                    Objects.requireNonNull(ironSourceListener);
                                    if (IronSource.isRewardedVideoAvailable()) {
                                        IronSource.showRewardedVideo();
                                        // After the IronSource video starts, the request flag held
                                        // by the IronSource listener is cleared. The dialog's own
                                        // rewardRequested flag is left unchanged.
                                        ironSourceListener.request.rewardRequested = false;
                                    }
                                }
                            } else {
                                rewardur.unityAd.show();
                            }
                        }
                    }
                }
            }


        });

        // Closing clears the reward request and dismisses the dialog. rewardManager is not cleared
        // and keeps pointing at the last manager.
        rewardedAdDialog.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardedAdDialog.rewardRequested = false;
                rewardedAdDialog.dismiss();
            }
        });


    }





}
