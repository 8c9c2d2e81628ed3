/*
 * Loads several Pangle ad formats as soon as the screen is created and wires buttons that show
 * them: a full-screen video and a rewarded video held in fields until shown, an express banner
 * placed in adContainerView once rendered, and two feed ads that fill hand-built layouts. Each
 * loader asks TTAdSdk for a TTAdNative, builds an AdSlot with a code id and receives the result in
 * an async callback. Feed ads follow a fixed pipeline: a find method inflates a layout and caches
 * its child views, the load callback copies title, text, icon and media into them, then registers
 * which views count as clicks. The screen also opens two native-ad dialogs and starts
 * PangleFakeIntertitialAd.
 */
package bright.led.torch.flashlight.networkManager.test;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bright.led.torch.flashlight.FlashLightApplication;
import bright.led.torch.flashlight.R;
import app.ads.NativeAdDialog;
import app.ads.NativeAdFullDialog;
import app.ads.RemoteAdConfig;
import bright.led.torch.flashlight.ads.config.listeners.AdConfigListener;

import bright.led.torch.flashlight.networkManager.interstitialAd.PangleFakeIntertitialAd;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PangleAdTestActivity extends AppCompatActivity {

    /**
     * adContainerView receives the rendered express banner; ttNativeAdView receives nativeAdView
     * once the first feed ad has been filled in.
     */
    private FrameLayout adContainerView, ttNativeAdView;
    /**
     * Root of the inflated banner-style feed layout: created by findADView, filled by
     * PopulateNativeAdView and attached in loadTTAdNative's callback.
     */
    public View nativeAdView;
    private TextView mTitle;
    private TextView mDescription;
    private ImageView mIcon;
    private Button mCreativeButton;
    private ImageView mainImage;
    private FrameLayout videoView;
    private RelativeLayout mAdLogoView;
    /**
     * Both stay null until their load callback runs; the show methods check for null and do
     * nothing before then.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTFullScreenVideoAd mttFullScreenVideoAd;
    /**
     * Static, so one view is shared by every instance of this activity; findNativeADView inflates
     * it and loadTTFakeAdNative fills it, but this class never adds it to its own layout.
     */
    public static View nativeFakeAdView;
    private FrameLayout videoNativeView;
    private TextView mNativeTitle;
    private TextView mNativeDescription;
    private ImageView mNativeIcon;
    private Button mNativeCreativeButton;
    private ImageView mainNativeImage;
    private RelativeLayout mNativeAdLogoView;
    /**
     * Built once in onCreate; its listener field is replaced on every tap of the native-ad button.
     */
    public NativeAdDialog exitDialog;
    private NativeAdFullDialog openAdDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pangle_sdk_test_activity);
        // Needs no view, so it can start before the lookups below; the banner loader, by contrast,
        // must come after adContainerView is assigned because its callbacks write into it.
        loadPangleInterstitialAD();

        adContainerView = findViewById(R.id.ad_view_container);
        ttNativeAdView = findViewById(R.id.tt_native_fake_ad_view);
        exitDialog = new NativeAdDialog(this);
        openAdDialog = new NativeAdFullDialog(this, FlashLightApplication.app.appNativeManager);

        findViewById(R.id.show_pangle_interstitial_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPangleInterstitialAD();
            }
        });
        findViewById(R.id.show_pangle_reward_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAd();
            }
        });

        findViewById(R.id.show_native_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
                exitDialog.listener = new AdConfigListener() {
                    @Override
                    public void onAdDismiss(boolean isShowFullNativeAd) {
                    }

                    @Override
                    public void onShowAd() {

                    }
                };
            }
        });

        findViewById(R.id.open_ad_btn_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdDialog.show();
            }
        });

        findViewById(R.id.fake_interstitial_btn_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the separate activity, then requests a new feed ad whose callback refills
                // the shared static nativeFakeAdView once it arrives.
                Intent intent = new Intent(PangleAdTestActivity.this, PangleFakeIntertitialAd.class);
                startActivity(intent);

                loadTTFakeAdNative();
            }
        });

        loadPangleBanner();

        // Each find method caches the views that the matching load callback writes into, so
        // findADView must precede loadTTAdNative and findNativeADView must precede
        // loadTTFakeAdNative.
        findADView(this);
        loadTTAdNative();

        findNativeADView(this);
        loadTTFakeAdNative();

        loadRewardAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the remote setting is checked
        // again each time rather than only at startup.
        removeBanner();
    }

    /**
     * Copies a feed ad into the views cached by findNativeADView: title and description always,
     * the icon only when the SDK reports it valid, and the button text falling back to "view" when
     * the ad has none. Media is placed only inside the logo branch, so if the logo holder or the
     * ad's logo is missing, neither video nor main image is shown.
     */
    private void PopulateFakeNativeAdView(Context context, TTFeedAd adItem) {
        mNativeTitle.setText(adItem.getTitle());
        mNativeDescription.setText(adItem.getDescription());
        TTImage icon = adItem.getIcon();
        if (icon != null && icon.isValid()) {
            Glide.with(context).load(icon.getImageUrl()).into(mNativeIcon);
        }
        if (adItem.getButtonText() != null) {
            mNativeCreativeButton.setText(adItem.getButtonText());
        } else {
            mNativeCreativeButton.setText("view");
        }
        // The cast assumes the SDK returns an ImageView; any other view type throws
        // ClassCastException here.
        ImageView adLogo = (ImageView) adItem.getAdLogoView();
        if (mNativeAdLogoView != null && adLogo != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The logo of an earlier ad is replaced, not kept beside it.
            mNativeAdLogoView.removeAllViews();
            mNativeAdLogoView.addView(adLogo, layoutParams);
            // Image mode 5 or 50 puts the ad's own view into the video frame, and mode 3 or 33
            // loads the first image of the list into the main image; any other mode leaves both
            // untouched. For example, mode 33 with a two-image list shows only index 0.
            if (adItem.getImageMode() == 5 || adItem.getImageMode() == 50) {
                if (videoNativeView != null) {
                    View video = adItem.getAdView();
                    if (video != null) {
                        // A view can have only one parent and adding an attached view throws
                        // IllegalStateException, so an ad view that is already attached is left
                        // where it is and the frame keeps its old content.
                        if (video.getParent() == null) {
                            videoNativeView.removeAllViews();
                            videoNativeView.addView(video);
                        }
                    }
                }
            }
            if (adItem.getImageMode() == 3 || adItem.getImageMode() == 33) {
                List<TTImage> image = adItem.getImageList();
                // Null and empty lists are skipped, so get(0) cannot go out of range.
                if (image != null && !image.isEmpty()) {
                    TTImage image1 = image.get(0);
                    if (image1 != null && image1.isValid()) {
                        Glide.with(context).load(image1.getImageUrl()).into(mainNativeImage);
                    }
                }
            }
        }
    }

    /**
     * Fills the views cached by findADView following the same rules as PopulateFakeNativeAdView:
     * valid icon only, button text falling back to "view", and media placed by image mode only
     * when a logo is present.
     */
    private void PopulateNativeAdView(Context context, TTFeedAd adItem) {
        mTitle.setText(adItem.getTitle());
        mDescription.setText(adItem.getDescription());
        TTImage icon = adItem.getIcon();
        if (icon != null && icon.isValid()) {
            Glide.with(context).load(icon.getImageUrl()).into(mIcon);
        }
        if (adItem.getButtonText() != null) {
            mCreativeButton.setText(adItem.getButtonText());
        } else {
            mCreativeButton.setText("view");
        }
        ImageView adLogo = (ImageView) adItem.getAdLogoView();
        if (mAdLogoView != null && adLogo != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mAdLogoView.addView(adLogo, layoutParams);
            if (adItem.getImageMode() == 5 || adItem.getImageMode() == 50) {
                if (videoView != null) {
                    View video = adItem.getAdView();
                    if (video != null) {
                        if (video.getParent() == null) {
                            videoView.removeAllViews();
                            videoView.addView(video);
                        }
                    }
                }
            }
            if (adItem.getImageMode() == 3 || adItem.getImageMode() == 33) {
                List<TTImage> image = adItem.getImageList();
                if (image != null && !image.isEmpty()) {
                    TTImage image1 = image.get(0);
                    if (image1 != null && image1.isValid()) {
                        Glide.with(context).load(image1.getImageUrl()).into(mainImage);
                    }
                }
            }
        }
    }


    /**
     * Inflates with a null parent, so the root's XML layout parameters are not applied and the
     * view stays detached until loadTTAdNative's callback adds it to ttNativeAdView; the cached
     * children are the ones PopulateNativeAdView and registerAdEvent use.
     */
    private void findADView(Context context) {
        nativeAdView = LayoutInflater.from(context).inflate(R.layout.pangle_sdk_banner_test_layout, null);
        mTitle = nativeAdView.findViewById(R.id.title_tv_banner_test);
        mDescription = nativeAdView.findViewById(R.id.description_tv_banner);
        mIcon = nativeAdView.findViewById(R.id.icon_iv_banner_test);
        mCreativeButton = nativeAdView.findViewById(R.id.creative_btn_banner);
        mainImage = nativeAdView.findViewById(R.id.main_iv_banner_test);
        videoView = nativeAdView.findViewById(R.id.banner_video);
        mAdLogoView = nativeAdView.findViewById(R.id.logo_banner_test);
    }

    /**
     * Same lookups as findADView, run against a different layout that uses the same child ids,
     * with the results stored in the separate mNative fields and the static root.
     */
    private void findNativeADView(Context context) {
        nativeFakeAdView = LayoutInflater.from(context).inflate(R.layout.pangle_sdk_native_ad_text_layout, null);
        mNativeTitle = nativeFakeAdView.findViewById(R.id.title_tv_banner_test);
        mNativeDescription = nativeFakeAdView.findViewById(R.id.description_tv_banner);
        mNativeIcon = nativeFakeAdView.findViewById(R.id.icon_iv_banner_test);
        mNativeCreativeButton = nativeFakeAdView.findViewById(R.id.creative_btn_banner);
        mainNativeImage = nativeFakeAdView.findViewById(R.id.main_iv_banner_test);
        videoNativeView = nativeFakeAdView.findViewById(R.id.banner_video);
        mNativeAdLogoView = nativeFakeAdView.findViewById(R.id.logo_banner_test);
    }

    /**
     * Requests an express banner with an accepted size of 500 by 50 and uses only the first ad
     * returned. The ad is rendered first, and its view reaches adContainerView only in
     * onRenderSuccess, which clears the container so a re-rendered banner replaces the earlier one
     * instead of stacking.
     */
    private void loadPangleBanner() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_BANNER_CODE_ID")
                .setExpressViewAcceptedSize(500, 50)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result ends the callback, so no banner is shown and no retry is
                // made.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                ads.get(0).render();
                ads.get(0).setDislikeCallback(PangleAdTestActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        // Choosing any dislike reason removes the banner from its container.
                        adContainerView.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }
                });
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        adContainerView.removeAllViews();
                        adContainerView.addView(view);
                    }
                });
            }
        });

    }

    /**
     * The loaded full-screen video is only stored, to be shown later by showPangleInterstitialAD;
     * this loader runs only from onCreate.
     */
    private void loadPangleInterstitialAD() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_INTERSTITIAL_CODE_ID")
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("pangle1", "loadFail:" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("pangle1", "loadfullAdSuccess");
                mttFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * Stores the rewarded ad and attaches its interaction listener, so the listener is in place
     * before showRewardAd can use it.
     */
    private void loadRewardAd() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_REWARD_CODE_ID")
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("reward", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing starts a new load, and the next onRewardVideoAdLoad overwrites
                        // the field with the fresh ad.
                        loadRewardAd();
                        Log.d("reward", "onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("reward", "VideoComplete");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Loads one feed ad for the banner-style layout; the callback fills the views, registers
     * interaction and then attaches nativeAdView to ttNativeAdView.
     */
    private void loadTTAdNative() {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_NATIVE_CODE_ID")
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // Only the first ad in the list is used.
                PopulateNativeAdView(PangleAdTestActivity.this, list.get(0));
                registerAdEvent(list.get(0));
                ttNativeAdView.addView(nativeAdView);
            }
        });
    }

    /**
     * Loads a feed ad into the static fake layout without attaching it anywhere; it runs at
     * startup and again after each tap of the fake interstitial button.
     */
    private void loadTTFakeAdNative() {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_FAKE_NATIVE_CODE_ID")
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                PopulateFakeNativeAdView(PangleAdTestActivity.this, list.get(0));
                registerFakeAdEvent(list.get(0));
            }
        });
    }

    /**
     * Tells the SDK which parts of nativeAdView count as ad clicks: the button, icon and title
     * always, plus the video frame or the main image chosen by the same image modes the populate
     * step uses. The cast requires the inflated layout's root to be a ViewGroup.
     */
    private void registerAdEvent(TTFeedAd ttFeedAd) {
        List<View> mClickViewList = new ArrayList<>();
        mClickViewList.add(mCreativeButton);
        mClickViewList.add(mIcon);
        mClickViewList.add(mTitle);
        List<View> mCreativeViewList = new ArrayList<>();
        if (ttFeedAd.getImageMode() == 5 || ttFeedAd.getImageMode() == 50) {
            mCreativeViewList.add(videoView);
        }
        if (ttFeedAd.getImageMode() == 3 || ttFeedAd.getImageMode() == 33) {
            mCreativeViewList.add(mainImage);
        }
        ttFeedAd.registerViewForInteraction((ViewGroup) nativeAdView, mCreativeViewList, mClickViewList, new TTNativeAd.AdInteractionListener() {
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

    /**
     * Mirror of registerAdEvent for the fake layout's cached views and its static root.
     */
    private void registerFakeAdEvent(TTFeedAd ttFeedAd) {
        List<View> mClickViewList = new ArrayList<>();
        mClickViewList.add(mNativeCreativeButton);
        mClickViewList.add(mNativeIcon);
        mClickViewList.add(mNativeTitle);
        List<View> mCreativeViewList = new ArrayList<>();
        if (ttFeedAd.getImageMode() == 5 || ttFeedAd.getImageMode() == 50) {
            mCreativeViewList.add(videoNativeView);
        }
        if (ttFeedAd.getImageMode() == 3 || ttFeedAd.getImageMode() == 33) {
            mCreativeViewList.add(mainNativeImage);
        }
        ttFeedAd.registerViewForInteraction((ViewGroup) nativeFakeAdView, mCreativeViewList, mClickViewList, new TTNativeAd.AdInteractionListener() {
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

    /**
     * Clears the banner container when RemoteAdConfig says ads should not be shown; otherwise the
     * container is left as it is.
     */
    private void removeBanner() {
        if (!RemoteAdConfig.shouldShowAds(this)) {
            adContainerView.removeAllViews();
        }
    }

    /**
     * Does nothing until the load callback has stored an ad.
     */
    private void showPangleInterstitialAD() {
        if (mttFullScreenVideoAd != null) {
            mttFullScreenVideoAd.showFullScreenVideoAd(PangleAdTestActivity.this);
        }
    }

    /**
     * Shows the stored rewarded ad, whose close handler then starts loading the next one.
     */
    private void showRewardAd() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(this);
        }
    }
}
