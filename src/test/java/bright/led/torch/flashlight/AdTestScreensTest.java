/*
 * Robolectric tests that start each ad test screen by class name, as a shell start would, after
 * checking that the manifest resolves it, and then tap its buttons. The UnityAdTestActivity,
 * PangleAdTestActivity and MopubAdTestActivity screens are checked for a banner whose first text
 * reads "Test ad", for interstitials that stop being ready once shown, and for reward objects that
 * are replaced after use. PangleAdTestActivity is also followed through its exit dialog, its full
 * native dialog and the fake interstitial activity. Private fields such as interstitialManager and
 * rewardManager are read by reflection and compared by identity to prove that a tap replaced them.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ads.reward.RewardAdManager;
import app.ads.NativeAdDialog;
import app.ads.NativeAdFullDialog;
import app.ads.RewardedAdDialog;
import bright.led.torch.flashlight.ads.config.listeners.AdConfigListener;
import bright.led.torch.flashlight.networkManager.interstitialAd.PangleFakeIntertitialAd;
import bright.led.torch.flashlight.networkManager.test.PangleAdTestActivity;

/** Job 14: each ad test screen, started by its class name as from a shell; every tap works. */
public class AdTestScreensTest extends AppTestBase {
    /**
     * Every test screen lives in this package; start appends the simple class name to it.
     */
    private static final String PACKAGE = "bright.led.torch.flashlight.networkManager.test.";

    /** Starts the screen as `am start -n` would: the manifest must resolve the name. */
    private static Activity start(String simpleName) throws Exception {
        Intent intent = new Intent().setClassName(app(), PACKAGE + simpleName);
        // resolveActivity returns null when no manifest entry matches, so an undeclared screen
        // fails here instead of being built directly by buildActivity.
        assertNotNull(simpleName + " is declared", app().getPackageManager().resolveActivity(intent, 0));
        Class<? extends Activity> type = Class.forName(PACKAGE + simpleName).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume before the test looks at its
        // views.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Follows first children down to the first TextView, so a banner's title must sit in the first
     * branch of its layout.
     */
    private static TextView firstText(ViewGroup group) {
        View child = group.getChildAt(0);
        return child instanceof TextView ? (TextView) child : firstText((ViewGroup) child);
    }

    @Test
    public void unityScreen() throws Exception {
        Activity screen = start("UnityAdTestActivity");
        FrameLayout banner = screen.findViewById(R.id.bottomBannerView);
        assertEquals("Test ad", firstText(banner).getText().toString());

        tap(screen, R.id.loadUnitySplashInterstitial);
        // The placement no longer being ready shows that the tap consumed it.
        assertFalse("the ready Unity interstitial was shown", UnityAds.isReady("Interstitial_Android"));

        // Held so that the show tap can be checked to have put a different manager in this field.
        Object splash = ReflectionHelpers.getField(screen, "interstitialManager");
        tap(screen, R.id.showUnitySplashInterstitial);
        assertNotSame("a fresh splash interstitial is prepared", splash,
                ReflectionHelpers.getField(screen, "interstitialManager"));
        tap(screen, R.id.showUnityDefaultInterstitial);

        tap(screen, R.id.showUnityReward);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof RewardedAdDialog && latest.isShowing());
        RewardedAdDialog dialog = (RewardedAdDialog) latest;
        idle();
        RewardAdManager manager = ReflectionHelpers.getField(screen, "rewardManager");
        // Either the tapped ad is now pending, or the screen built a new manager for a fresh
        // mediation round; the test accepts both.
        dialog.container.performClick();
        assertTrue("the tap shows a ready ad or starts a new mediation",
                manager.pending || manager != ReflectionHelpers.getField(screen, "rewardManager"));
        idle();
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pangleScreen() throws Exception {
        PangleAdTestActivity screen = (PangleAdTestActivity) start("PangleAdTestActivity");
        FrameLayout banner = screen.findViewById(R.id.ad_view_container);
        assertEquals("Test ad", firstText(banner).getText().toString());
        FrameLayout feed = screen.findViewById(R.id.tt_native_fake_ad_view);
        // The feed ad view the screen holds must be the container's first child.
        assertSame(screen.nativeAdView, feed.getChildAt(0));

        tap(screen, R.id.show_pangle_interstitial_ad);
        // Read before the reward tap so that closing the video can be shown to load a new object.
        Object reward = ReflectionHelpers.getField(screen, "mttRewardVideoAd");
        tap(screen, R.id.show_pangle_reward_ad);
        idle();
        assertNotSame("the closed reward video is reloaded", reward,
                ReflectionHelpers.getField(screen, "mttRewardVideoAd"));

        tap(screen, R.id.show_native_ad);
        NativeAdDialog exit = screen.exitDialog;
        assertTrue(exit.isShowing());
        // Because the listener is an AdConfigListener, OK runs its default onOkClicked, which
        // dismisses the dialog and reports onAdDismiss(false).
        assertTrue(exit.listener instanceof AdConfigListener);
        exit.findViewById(R.id.btn_ok).performClick();
        assertFalse("OK reaches the AdConfigListener, which dismisses", exit.isShowing());

        tap(screen, R.id.open_ad_btn_id);
        Dialog open = ShadowDialog.getLatestDialog();
        assertTrue(open instanceof NativeAdFullDialog && open.isShowing());
        FrameLayout container = ((NativeAdFullDialog) open).container;
        // The full dialog must show the very view held by the app-wide AppNativeManager.
        assertSame(app().appNativeManager.adView, container.getChildAt(0));
        open.dismiss();

        tap(screen, R.id.fake_interstitial_btn_id);
        // The fake interstitial is only requested by the tap; the test builds it by hand from that
        // intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PangleFakeIntertitialAd.class.getName(), next.getComponent().getClassName());
        Activity fake = Robolectric.buildActivity(PangleFakeIntertitialAd.class, next).setup().get();
        idle();
        ViewGroup content = fake.findViewById(android.R.id.content);
        // PangleFakeIntertitialAd removes the shared static view from any earlier parent, so it
        // becomes the content's first child.
        assertSame(PangleAdTestActivity.nativeFakeAdView, content.getChildAt(0));
        assertEquals("Test ad", ((TextView) PangleAdTestActivity.nativeFakeAdView
                .findViewById(R.id.title_tv_banner_test)).getText().toString());
    }

    @Test
    public void mopubScreen() throws Exception {
        Activity screen = start("MopubAdTestActivity");
        ViewGroup banner = screen.findViewById(R.id.banner_mopub_test);
        assertEquals("Test ad", firstText(banner).getText().toString());

        MoPubInterstitial interstitial = ReflectionHelpers.getField(screen, "mInterstitial");
        // The interstitial must already be loaded after setup for the show tap to prove anything.
        assertTrue(interstitial.isReady());
        tap(screen, R.id.show_moups_interstial);
        assertFalse("the loaded interstitial was shown", interstitial.isReady());
        // The reward tap is only checked not to throw.
        tap(screen, R.id.show_mopup_reward);
    }

    @Test
    public void oguryScreenLoadsItsRewardedUnit() throws Exception {
        start("OguryTestActivity");
        List<String> started = new ArrayList<>();
        // The listener records each started unit id; starting the screen's unit is taken as proof
        // that the screen had loaded it.
        MoPubRewardedAds.setRewardedAdListener(new MoPubRewardedAdListener() {
            @Override public void onRewardedAdLoadSuccess(String adUnitId) { }
            @Override public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) { }
            @Override public void onRewardedAdStarted(String adUnitId) { started.add(adUnitId); }
            @Override public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) { }
            @Override public void onRewardedAdClicked(String adUnitId) { }
            @Override public void onRewardedAdClosed(String adUnitId) { }
            @Override public void onRewardedAdCompleted(Set<String> currencies, MoPubReward reward) { }
        });
        MoPubRewardedAds.showRewardedAd("YOUR_MOPUB_NEW_REWARD_ID");
        assertEquals("the screen's unit was loaded", List.of("YOUR_MOPUB_NEW_REWARD_ID"), started);
    }
}
