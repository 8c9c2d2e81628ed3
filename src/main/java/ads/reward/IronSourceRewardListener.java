/*
 * Receives IronSource rewarded-video and impression callbacks for one RewardedAdDialog. A reward
 * callback stores the placement, and the later close callback grants the reward only if that
 * placement is set, then clears it. A video closed without a reward therefore grants nothing. When
 * availability turns true while the dialog still has a reward requested, the video is shown at
 * once.
 */
package ads.reward;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.ads.PrefsManager;
import app.ads.RewardedAdDialog;

public class IronSourceRewardListener implements RewardedVideoListener, ImpressionDataListener {
    /**
     * Set by onRewardedVideoAdRewarded and consumed by onRewardedVideoAdClosed; null means no
     * reward is owed.
     */
    public Placement placement;
    public Activity activity;
    public RewardedAdDialog request;

    public IronSourceRewardListener(Activity activity, String ironSourceSlotId, RewardedAdDialog request) {
        this.activity = activity;
        this.request = request;
    }

    public void onImpressionSuccess(ImpressionData impressionData) {
        Log.d("RewardManager", "ironsource reward:" + impressionData);
    }

    public void onRewardedVideoAdClosed() {

        if (placement != null) {
            Toast.makeText(activity, activity.getString(2131886161), Toast.LENGTH_LONG).show();
            PrefsManager.getInstance(activity).setAdFreeStartTime(System.currentTimeMillis());
            PrefsManager.getInstance(activity).setRemoveAdsTemporary(true);
            if (request != null) {
                request.dismiss();
                // Clearing the request keeps the availability callback and the timeout task from
                // acting on this dialog again.
                request.rewardRequested=false;
            }
            placement = null;
        }
    }

    public void onRewardedVideoAvailabilityChanged(boolean availability) {
        Log.d("RewardManager", "ironsource reward:" + availability);
        if (this.request != null && this.request.rewardRequested && availability) {
            // Availability is checked again with the SDK before showing. The request is then
            // cleared, so a later availability change does not show a second video.
            if( IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo();
                this.request.rewardRequested=false;
            }
        }
    }

    public void onRewardedVideoAdRewarded(Placement placement) {
        this.placement = placement;
    }

    public void onRewardedVideoAdClicked(Placement placement) {
    }

    public void onRewardedVideoAdEnded() {
    }

    public void onRewardedVideoAdOpened() {
    }

    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        Log.d("RewardManager", "onRewardedVideoAdShowFailed");
    }

    public void onRewardedVideoAdStarted() {
    }
}
