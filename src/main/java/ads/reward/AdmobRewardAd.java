/*
 * Loads one rewarded ad through the Google Mobile Ads RewardedAd API and shows it for a
 * RewardedAdDialog, falling back to the Unity rewarded placement when the load fails. load stores
 * the ad in rewardedAd when it arrives, and shows it at once if the dialog has already asked for a
 * reward. show clears that field once the ad is on screen, so each loaded ad is shown once. A
 * granted reward toasts a message, records the current time as the ad-free start and sets the
 * temporary remove-ads flag through PrefsManager.
 */
package ads.reward;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

import app.ads.PrefsManager;
import app.ads.RewardedAdDialog;

public class AdmobRewardAd {
    public Activity activity;
    public String adUnitId;
    public RewardedAd rewardedAd;
    /**
     * Created only after an AdMob load failure, and null until then.
     */
    public UnityRewardAd fallbackAd;

    public AdmobRewardAd(Activity activity,String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        if (this.rewardedAd == null) {
            return this.fallbackAd != null && this.fallbackAd.isReady();
        }else{
            return true;
        }
    }

    public RewardedAd load(RewardedAdDialog dialog) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load completes later on a callback, so the value returned below is whatever
        // rewardedAd held before this request finishes. That is null unless an earlier load stored
        // an ad.
        RewardedAd.load(this.activity, this.adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("RewardManager", "The Admob rewarded ad fail load");
                rewardedAd = null;
                // Stores the new Unity fallback in the field and initializes it with the same
                // dialog, so its ready listener can show the ad if the user is still waiting.
                UnityRewardAd unityRewardAd = fallbackAd = new UnityRewardAd(activity, "Rewarded_Android", dialog);
                unityRewardAd.initialize();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                AdmobRewardAd.this.rewardedAd = ad;
                Log.d("RewardManager", "Admob Ad was loaded.");
                // Shows straight away when the user tapped the dialog before the ad arrived;
                // otherwise the ad waits for a later show call.
                if (dialog != null && dialog.rewardRequested) {
                    show(dialog);
                }
            }
        });
        return rewardedAd;
    }

    public void show(RewardedAdDialog dialog) {
        if (rewardedAd != null) {
                // The dialog must be non-null on this path. Clearing the request first keeps the
                // ready callbacks from showing another ad for the same tap.
                dialog.rewardRequested = false;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("RewardManager", "Ad was dismissed.");

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("RewardManager", "Ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("RewardManager", "Ad was shown.");
                        dialog.dismiss();
                        // After this, isReady depends only on the fallback until load runs again.
                        rewardedAd = null;
                    }
                });
            SpecialsBridge.rewardedAdShow(rewardedAd,activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d("RewardManager", "The user earned the reward.");
                    Toast.makeText(activity, activity.getString(2131886161), Toast.LENGTH_LONG).show();
                    PrefsManager.getInstance(activity).setAdFreeStartTime(System.currentTimeMillis());
                    PrefsManager.getInstance(activity).setRemoveAdsTemporary(true);
                    // Once the reward is granted, the pending request is cleared and the dialog
                    // closed.
                    if (dialog!= null) {
                        dialog.rewardRequested = false;
                        dialog.dismiss();
                    }
                }
            });
        } else if (this.fallbackAd != null) {
            Log.d("RewardManager", "The Admob rewarded ad wasn't ready yet.");
            // The Unity fallback shows only if its placement is ready and its own dialog still has
            // a reward requested.
            this.fallbackAd.show();
        }
    }
}
