/*
 * Handles the load result of a TTAdSdk rewarded video for a TikTokRewardAd. On error it drops the
 * ad and starts an AdMob fallback when RemoteAdConfig allows the store, or a Unity fallback
 * otherwise. On success it stores the ad, shows it if the dialog is waiting, and attaches an
 * interaction listener. The reward is granted on close only if onRewardVerify reported it
 * verified.
 */
package ads.reward;

import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.PrefsManager;
import app.ads.RemoteAdConfig;
import app.ads.RewardedAdDialog;

public class TikTokAdListener implements TTAdNative.RewardVideoAdListener {
    public final TikTokRewardAd rewardAd;
    public final RewardedAdDialog request;

    public TikTokAdListener(TikTokRewardAd tikTokRewardAd, RewardedAdDialog dialog) {
        this.rewardAd = tikTokRewardAd;
        this.request = dialog;
    }

    public void onError(int error, String message) {
        boolean isAllowed = RemoteAdConfig.isStoreAllowed(rewardAd.activity);
        this.rewardAd.ad = null;
        if (isAllowed) {
            // The fallback is stored on the TikTokRewardAd, so its show method can route a later
            // request to it.
            this.rewardAd.admobFallback = new AdmobRewardAd(this.rewardAd.activity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID");
            this.rewardAd.admobFallback.load(this.request);
            return;
        }
        this.rewardAd.unityFallback = new UnityRewardAd(this.rewardAd.activity, "Rewarded_Android", this.request);
        this.rewardAd.unityFallback.initialize();
    }

    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        this.rewardAd.ad = ad;
        // The dialog must be non-null here. When the user has already asked, the video is shown
        // immediately, which also clears the request.
        if (this.request.rewardRequested) {
            this.rewardAd.show(this.request);
        }
        this.rewardAd.loaded = true;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() {
                Log.d("reward", "onAdShow");
            }

            public void onAdVideoBarClick() {
            }

            public void onAdClose() {
                // canShow holds the last onRewardVerify result, so a close without verification
                // grants nothing.
                if (rewardAd.canShow) {
                    Toast.makeText(rewardAd.activity, rewardAd.activity.getString(2131886161), Toast.LENGTH_LONG).show();
                    PrefsManager.getInstance(rewardAd.activity).setAdFreeStartTime(System.currentTimeMillis());
                    PrefsManager.getInstance(rewardAd.activity).setRemoveAdsTemporary(true);
                    if (request != null) {
                        request.rewardRequested = false;
                        request.dismiss();
                    }
                }
                Log.d("reward", "onAdClose");
            }

            public void onVideoComplete() {
                Log.d("reward", "VideoComplete");
            }

            public void onVideoError() {
            }

            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                rewardAd.canShow = rewardVerify;
                Log.d("reward", "onRewardVerify");
            }

            public void onSkippedVideo() {
            }
        });
    }

    public void onRewardVideoCached() {
    }
}
