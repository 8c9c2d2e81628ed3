/*
 * Loads a MoPub medium banner, an interstitial and a rewarded ad when the screen is created, and
 * shows the interstitial or the rewarded ad when its button is tapped. The activity itself is the
 * banner and interstitial listener, while the rewarded listener is an anonymous object handed to
 * the static MoPubRewardedAds API. The banner and the interstitial are held in fields so onDestroy
 * can release them; the rewarded ad is reached only through its ad unit id.
 */
package bright.led.torch.flashlight.networkManager.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bright.led.torch.flashlight.R;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;
import com.mopub.mobileads.MoPubView;

import java.util.Set;

public class MopubAdTestActivity extends AppCompatActivity implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener {

    /**
     * Set in mopubBanner during onCreate and destroyed in onDestroy, so the layout must contain
     * R.id.banner_mopub_test or the later destroy call fails on null.
     */
    private MoPubView moPubView;
    private String MOPUB_BANNER_ID = "YOUR_MOPUB_BANNER_ID";
    private String MOPUB_MEDIUM_BANNER_ID = "YOUR_MOPUB_MEDIUM_BANNER_ID";
    private String MOPUB_BANNER_TEST_ID = "YOUR_MOPUB_BANNER_TEST_ID";
    private String MOPUB_INTERSTITIAL_ID = "YOUR_MOPUB_INTERSTITIAL_ID";
    private String MOPUB_INTERSTITIAL_TEST_ID = "YOUR_MOPUB_INTERSTITIAL_TEST_ID";
    private String MOPUB_REWARD_ID = "YOUR_MOPUB_REWARD_ID";
    private String MOPUB_NEW_REWARD_ID = "YOUR_MOPUB_NEW_REWARD_ID";
    private MoPubInterstitial mInterstitial;
    private MoPubRewardedAdListener rewardedAdListener;

    /**
     * Looks the banner up in the inflated layout, so it must run after setContentView; the unit
     * loaded is MOPUB_MEDIUM_BANNER_ID, not MOPUB_BANNER_ID.
     */
    private void mopubBanner() {
        moPubView = findViewById(R.id.banner_mopub_test);
        moPubView.setAdUnitId(MOPUB_MEDIUM_BANNER_ID); // Enter your Ad Unit ID from www,mopub.com
        moPubView.loadAd();
        moPubView.setBannerAdListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mopub_test_activity);
        mopubBanner();

        // Bound to this activity and kept in a field because both the show button and onDestroy
        // reach it later.
        mInterstitial = new MoPubInterstitial(MopubAdTestActivity.this, MOPUB_INTERSTITIAL_ID);
        mInterstitial.load();
        mInterstitial.setInterstitialAdListener(this);

        // Rewarded ads are loaded and shown through static calls keyed by ad unit id, so the show
        // button must pass the same MOPUB_REWARD_ID for this load to be the one shown.
        MoPubRewardedAds.loadRewardedAd(MOPUB_REWARD_ID);
        rewardedAdListener = new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(String adUnitId) {
                Log.d("mopubRewarded", "onRewardedAdLoadSuccess: ");
            }

            @Override
            public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {

            }

            @Override
            public void onRewardedAdStarted(String adUnitId) {

            }

            @Override
            public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {

            }

            @Override
            public void onRewardedAdClicked(@NonNull String adUnitId) {

            }

            @Override
            public void onRewardedAdClosed(String adUnitId) {

            }

            @Override
            public void onRewardedAdCompleted(Set<String> rewardedCurrencies, MoPubReward reward) {
                Log.d("mopubRewarded", "onRewardedAdCompleted: ");
            }
        };
        MoPubRewardedAds.setRewardedAdListener(rewardedAdListener);

        findViewById(R.id.show_moups_interstial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // isReady guards the show, so a tap before the load finishes, or after it
                    // fails, does nothing.
                    if (mInterstitial.isReady()) {
                        mInterstitial.show();
                    }
                }
            }
        });
        findViewById(R.id.show_mopup_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoPubRewardedAds.showRewardedAd(MOPUB_REWARD_ID);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Both SDK objects are released before the superclass teardown runs.
        moPubView.destroy();
        mInterstitial.destroy();
        super.onDestroy();
    }

    /**
     * These banner and interstitial callbacks exist to satisfy the two listener interfaces this
     * activity implements; none of them reacts to its event.
     */
    @Override
    public void onBannerLoaded(@NonNull MoPubView banner) {

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}
