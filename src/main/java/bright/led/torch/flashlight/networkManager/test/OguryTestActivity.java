/*
 * Starts loading a MoPub rewarded ad as soon as the screen is created and registers a listener
 * that logs load success, and load failure with its error code; nothing on this screen shows the
 * ad.
 */
package bright.led.torch.flashlight.networkManager.test;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bright.led.torch.flashlight.R;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.Set;

public class OguryTestActivity extends AppCompatActivity {

    /**
     * Kept in a field after it is handed to MoPubRewardedAds; only the two load callbacks do
     * anything.
     */
    private MoPubRewardedAdListener rewardedAdListener;


    /**
     * Both calls are static on MoPubRewardedAds and not tied to this activity instance, and the ad
     * unit id is passed as a literal rather than read from a field.
     */
    private void loadRewardAd() {

        MoPubRewardedAds.loadRewardedAd("YOUR_MOPUB_NEW_REWARD_ID");
        rewardedAdListener = new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(String adUnitId) {
                Log.d("mopubRewarded1", "onRewardedAdLoadSuccess: ");
            }

            @Override
            public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                // The error code is concatenated through its string form, so the log line names
                // the failure reason.
                Log.d("mopubRewarded1", "onRewardedAdLoadFailure: "+errorCode);
            }

            @Override
            public void onRewardedAdStarted(String adUnitId) {

            }

            @Override
            public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {

            }

            @Override
            public void onRewardedAdClicked(String adUnitId) {

            }

            @Override
            public void onRewardedAdClosed(String adUnitId) {

            }

            @Override
            public void onRewardedAdCompleted(Set<String> rewardedCurrencies, MoPubReward reward) {

            }
        };
        MoPubRewardedAds.setRewardedAdListener(rewardedAdListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ogury_test);

        loadRewardAd();



    }
}
