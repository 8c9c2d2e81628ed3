/*
 * Picks one rewarded-ad provider at random, weighted by per-provider percentages, and starts
 * loading from it for the shared RewardedAdDialog. loadAds sums the weights, draws a number below
 * the sum and walks the providers in the order of AdProviders.providers, each owning a slice of
 * that range. The provider whose slice holds the number is recorded in currentNetwork. For the
 * AdMob, TikTok, Unity and IronSource slots, its ad object is also built and loading begins. Those
 * objects then show the ad themselves when it arrives if the dialog has already asked for one.
 */
package ads.reward;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ironsource.mediationsdk.IronSource;

import app.ads.RemoteAdConfig;
import app.ads.RewardedAdDialog;
import app.ads.TaskScheduler;
import app.ads.config.AdProviders;

import java.util.Random;

public class RewardAdManager {
    public Activity activity;
    public RewardedAdDialog request;

    public AdmobRewardAd admobAd;
    public TikTokRewardAd tikTokAd;
    public IronSourceRewardListener ironSourceListener;
    /**
     * Number of providers in AdProviders; percentages must have at least this many entries.
     */
    public int adCount;
    public String currentNetwork;
    /**
     * Running start of the current provider's slice while loadAds walks the weights.
     */
    public int percentOffset = 0;
    public int totalPercent = 0;
    public boolean unityEnabled = false;
    public boolean ironSourceEnabled = false;
    /**
     * Draw in [0, totalPercent) that decides which slice, and so which provider, wins.
     */
    public int randomNumber;
    public boolean pending;
    public UnityRewardAd unityAd;

    public RewardAdManager(Activity act, RewardedAdDialog dialog) {
        this.activity = act;
        this.request = dialog;
    }

    /**
     * percentages and unitIds are indexed by provider position. unitIds needs entries at positions
     * 0, 2, 3 and 4, the slots that load ads.
     */
    public void loadAds(String[] percentages, String[] unitIds) {
        String[] providers = AdProviders.providers;
        RemoteAdConfig.applyStoreFlags(percentages, this.activity);
        this.adCount = providers.length;
        this.totalPercent = 0;
        for (int i = 0; i < this.adCount; i++) {
            // Each entry must parse as an integer, or Integer.valueOf throws
            // NumberFormatException. The sum must be positive, since Random.nextInt rejects a
            // bound of zero or less.
            this.totalPercent += Integer.valueOf(percentages[i]).intValue();
        }
        this.percentOffset = 0;
        this.randomNumber = new Random().nextInt(this.totalPercent);
        Log.d("RewardManager", "randomNum:" + this.randomNumber + "  adShowPercentTotalNum:" + this.totalPercent);
        // each provider owns the slice [percentOffset, percentOffset + weight) of the total
        for (int i = 0; i < this.adCount; i++) {
            switch (i) {
                case 0:
                    // Example: weights 50, 0, 30, 20 give a total of 100. A draw of 65 misses slot
                    // 0's [0,50), skips slot 1 whose width is 0, and lands in slot 2's [50,80), so
                    // only the TikTok branch loads. With non-negative weights the slices don't
                    // overlap, so at most one weighted branch matches per call.
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[0];
                        Log.d("RewardManager", this.currentNetwork);
                        this.admobAd = new AdmobRewardAd(this.activity, unitIds[0]);
                        this.admobAd.load(this.request);
                    }
                    // The slice start advances whether or not this provider won, so later slices
                    // stay aligned.
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                case 1:
                    // This slot, like slots 5 to 7, only records its name; no ad is loaded for it
                    // here.
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[1];
                        Log.d("RewardManager", this.currentNetwork);
                    }
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                case 2:
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[2];
                        Log.d("RewardManager", this.currentNetwork);
                        this.tikTokAd = new TikTokRewardAd(this.activity, unitIds[2]);
                        // The listener gets the dialog so it can show the video on load if the
                        // user is already waiting, or start a fallback network on error.
                        TTAdSdk.getAdManager().createAdNative(this.tikTokAd.activity).loadRewardVideoAd(new AdSlot.Builder().setCodeId(this.tikTokAd.adSlotId).build(), new TikTokAdListener(this.tikTokAd, this.request));
                    }
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                case 3:
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[3];
                        Log.d("RewardManager", this.currentNetwork);
                        this.unityEnabled = true;
                        this.unityAd = new UnityRewardAd(this.activity, unitIds[3], this.request);
                        this.unityAd.initialize();
                    }
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                case 4:
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[4];
                        Log.d("RewardManager", this.currentNetwork);
                        this.ironSourceEnabled = true;
                        // The listener is registered with IronSource before init, so it receives
                        // the availability callbacks that can show the video.
                        this.ironSourceListener = new IronSourceRewardListener(this.activity, unitIds[4],this.request);
                        String advertisingId = IronSource.getAdvertiserId(activity);
                        IronSource.setRewardedVideoListener(this.ironSourceListener);
                        IronSource.addImpressionDataListener(this.ironSourceListener);
                        IronSource.setUserId(advertisingId);
                        IronSource.init(this.ironSourceListener.activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);
                        IronSource.shouldTrackNetworkState(this.ironSourceListener.activity, true);
                        // After 10000 ms the timeout task resets the dialog if no video has become
                        // available while a reward is still requested.
                        TaskScheduler.postDelayed(new IronSourceTimeoutTask(this.ironSourceListener), 10000L);
                    }
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                case 5:
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[5];
                        Log.d("RewardManager", this.currentNetwork);
                    }
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                case 6:
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[6];
                        Log.d("RewardManager", this.currentNetwork);
                    }
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                case 7:
                    if (this.randomNumber >= this.percentOffset && this.randomNumber < Integer.valueOf(percentages[i]).intValue() + this.percentOffset && Integer.valueOf(percentages[i]).intValue() != 0) {
                        this.currentNetwork = providers[7];
                        Log.d("RewardManager", this.currentNetwork);

                    }
                    this.percentOffset += Integer.valueOf(percentages[i]).intValue();
                    break;
                default:
                    // Reached only when there are more than eight providers. For each extra index
                    // it overwrites currentNetwork with slot 1's name.
                    this.currentNetwork = providers[1];
                    Log.d("RewardManager", this.currentNetwork);
                    break;
            }
        }
    }

}
