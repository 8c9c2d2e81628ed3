/*
 * Initializes Unity Ads and shows the fixed Rewarded_Android placement for a RewardedAdDialog. The
 * nested listener shows the ad as soon as the placement is ready if the user has asked, and
 * dismisses the dialog when playback starts. It grants the reward only on a COMPLETED finish. On
 * an error it resets the dialog so it can be tapped again.
 */
package ads.reward;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.ads.PrefsManager;
import app.ads.RewardedAdDialog;

public class UnityRewardAd {
    public Activity activity;
    public RewardedAdDialog request;

    public UnityRewardAd(Activity activity, String placementId, RewardedAdDialog dialog) {
        this.activity = activity;
        this.request = dialog;
    }

    public boolean isReady() { return UnityAds.isReady("Rewarded_Android");}

    public void initialize() {
        // Each call registers another listener alongside any added earlier.
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize(this.activity, "YOUR_UNITY_GAME_ID", false);
    }

    public void show() {
        // The request must be non-null. Clearing the flag after showing keeps onUnityAdsReady from
        // showing the placement again.
        if (UnityAds.isReady("Rewarded_Android") && this.request.rewardRequested) {
            UnityAds.show(this.activity, "Rewarded_Android");
            Log.d("RewardManager", "showUnityRewardedVideoAd");
            this.request.rewardRequested = false;
        }
    }

    public class UnityAdsListener implements IUnityAdsListener {
        UnityAdsListener() { }

        public void onUnityAdsReady(String placementId) {
            Log.d("RewardManager", "UnityAds is Ready");
            if (request != null && request.rewardRequested) {
                show();
            }
        }

        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            // Only a completed view grants the reward; skipped and errored finishes change
            // nothing.
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                Toast.makeText(activity, activity.getString(2131886161), Toast.LENGTH_LONG).show();
                PrefsManager.getInstance(activity).setAdFreeStartTime(System.currentTimeMillis());
                PrefsManager.getInstance(activity).setRemoveAdsTemporary(true);
            } else if (!finishState.equals(UnityAds.FinishState.SKIPPED) && finishState.equals(UnityAds.FinishState.ERROR)) {
            }
        }

        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            Log.d("RewardManager", "The unity rewarded ad fail load.");
            if(UnityRewardAd.this.request!=null) {
               request.statusText.setText("Unlock");
                request.container.setClickable(true);
                UnityRewardAd.this.request.rewardRequested = false;
            }
            // Duration 0 is Toast.LENGTH_SHORT. This toast shows even when there is no dialog.
            Toast.makeText(UnityRewardAd.this.activity, "Fail to load ad", 0).show();

        }

        public void onUnityAdsStart(String placementId) {
            if(UnityRewardAd.this.request!=null) {
                UnityRewardAd.this.request.rewardRequested = false;
                UnityRewardAd.this.request.dismiss();
            }
        }
    }

}
