/*
 * Holds a loaded TTAdSdk rewarded video plus optional AdMob and Unity fallbacks. show uses the
 * first usable one in this order: its own ad, only while the dialog still requests a reward, then
 * a ready AdMob fallback, then a ready Unity fallback.
 */
package ads.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.RewardedAdDialog;

public class TikTokRewardAd {
    public Activity activity;
    public String adSlotId;
    public AdmobRewardAd admobFallback;

    public TTRewardVideoAd ad;
    /**
     * Last verification result from onRewardVerify; it gates the reward on close.
     */
    public boolean canShow;
    public boolean loaded;

    public UnityRewardAd unityFallback;

    public TikTokRewardAd(Activity activity, String adSlotId) {
        this.activity = activity;
        this.adSlotId = adSlotId;
    }

    public void show(RewardedAdDialog dialog) {
        TTRewardVideoAd adx = this.ad;
        if (adx != null && dialog.rewardRequested) {
            adx.showRewardVideoAd(this.activity);
            dialog.rewardRequested = false;
        } else if (this.admobFallback != null && this.admobFallback.isReady()) {
            this.admobFallback.show(dialog);
        } else if (this.unityFallback != null && this.unityFallback.isReady()) {
            this.unityFallback.show();
        }
    }
}
