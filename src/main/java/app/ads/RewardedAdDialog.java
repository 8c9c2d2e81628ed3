/*
 * A dialog that offers a temporary ad-free period for watching an AppLovin MAX rewarded ad. The
 * constructor sizes the window to full width, disables cancel on outside touch and starts loading
 * at once. Two flags coordinate the flow: the load callback sets adReady and a tap on the tip area
 * sets rewardRequested, and whichever comes second shows the ad. When the video completes, the
 * dialog closes and PrefsManager records the start time and the temporary flag that
 * AdFrequencyHelper later expires.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import bright.led.torch.flashlight.R;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public class RewardedAdDialog extends Dialog {

    public Activity activity;
    public MaxRewardedAd rewardedAd;
    /**
     * Set by a tap on the tip area and cleared only when a load fails.
     */
    public boolean rewardRequested;
    public boolean adReady;

    public TextView statusText;
    public LinearLayout container;
    public ImageView closeButton;

    public RewardedAdDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;

        // Starts from the window's current attributes so only width and height change.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_rewarded_ad);
        container = findViewById(R.id.reward_ad_tip_layout);
        statusText = findViewById(R.id.rewarded_ad_tip);
        closeButton = findViewById(R.id.reward_ad_close);

        // The first load starts before any tap is possible. If it finishes first it only sets
        // adReady, because rewardRequested is still false.
        loadRewardedAd();
        findViewById(R.id.reward_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.reward_ad_tip_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardRequested = true;
                // Both adReady and rewardedAd.isReady() must hold. If adReady is true but the SDK
                // reports not ready, the tap does nothing.
                if (adReady) {
                    if (rewardedAd.isReady()) {
                        rewardedAd.showAd();
                    }
                } else {
                    // The tip area stays unclickable during the load, so repeated taps start no
                    // extra loads. A failed load or a hidden ad makes it clickable again.
                    statusText.setText("Loading...");
                    container.setClickable(false);
                    loadRewardedAd();
                }
            }
        });

    }

    /**
     * Any previous instance is destroyed before getInstance is called again and given a fresh
     * listener, so callbacks from the replaced listener no longer update this dialog.
     */
    public final void loadRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }

        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                // The reward is granted here when the video completes, while onUserRewarded is
                // empty. The start time written here is what AdFrequencyHelper measures its
                // 24-hour limit from.
                dismiss();
                Toast.makeText(activity, activity.getString(R.string.get_off_3_hours),
                        Toast.LENGTH_LONG).show();
                PrefsManager.getInstance(activity).setAdFreeStartTime(System.currentTimeMillis());
                PrefsManager.getInstance(activity).setRemoveAdsTemporary(true);
            }

            @Override
            public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {

            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                Log.d("maxRewarded", "onRewardedAdLoadSuccess: ");
                adReady = true;
                if (rewardRequested) {
                    if (rewardedAd.isReady()) {
                        rewardedAd.showAd();
                    }
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                Log.d("maxRewarded", "onRewardedAdLoadFailure: ");
                adReady = false;
                rewardRequested = false;
                statusText.setText(R.string.watch_tip_in_reward_dialog_landscape);
                container.setClickable(true);
                Toast.makeText(activity, "Fail to load ad", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

            }

            @Override
            public void onAdClicked(final MaxAd ad) {

            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // The shown ad is spent: the tip is offered again and the next tap loads a new ad.
                adReady = false;
                statusText.setText(R.string.watch_tip_in_reward_dialog_landscape);
                container.setClickable(true);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // A failed display is handled like a hidden ad, so the tip text and clickability
                // are restored.
                onAdHidden(ad);
            }
        });

        rewardedAd.loadAd();
    }
}
