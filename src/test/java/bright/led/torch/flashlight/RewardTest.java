/*
 * Checks the rewarded-ad flow end to end: a RewardedAdDialog is shown and idled, then either its
 * tip is tapped for the MAX path or a RewardAdManager is loaded with a single weighted network.
 * Every grant is judged by assertGranted: the dialog is gone, the reward toast shows, the
 * temporary ad-free flag and its start time are written, and shouldShowAds turns false. Failure
 * tests set a library's failLoads switch and check either the fallback network that grants instead
 * or the dialog's reset with a "Fail to load ad" toast. The userFrom store value decides which
 * fallback is taken.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ads.reward.RewardAdManager;
import app.ads.RemoteAdConfig;
import app.ads.RewardedAdDialog;

/** Job 6 (RewardedAdDialog with MAX) and job 13 (RewardAdManager's networks and fallbacks). */
public class RewardTest extends AppTestBase {
    /**
     * Ids passed to loadAds, matched slot by slot with the weights built in load. The tests use
     * slot 0 for AdMob, 2 for Pangle and 4 for ironSource, as their currentNetwork checks show.
     */
    private static final String[] IDS = {"admob-id", "0", "pangle-id", "Rewarded_Android", "ironsource", "0", "0", "0"};
    private Activity activity;

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A shown dialog whose own MAX load has already answered, so it cannot grant by itself. */
    private RewardedAdDialog dialog() {
        RewardedAdDialog dialog = new RewardedAdDialog(activity);
        dialog.show();
        // Without this idle, the answer to the dialog's own load would arrive during the test's
        // idle and mix with the result under test.
        idle();
        return dialog;
    }

    /** Loads with only the weight at index set, the user already asking. */
    private RewardAdManager load(int index, RewardedAdDialog dialog) {
        String[] percent = {"0", "0", "0", "0", "0", "0", "0", "0"};
        // Only this slot carries weight. Index 2, for example, gives {"0","0","10","0",...}, so
        // the draw can land only on Pangle.
        percent[index] = "10";
        // This is set before the manager is built, so the first ad it loads is shown at once
        // instead of waiting for a tap.
        dialog.rewardRequested = true;
        RewardAdManager manager = new RewardAdManager(activity, dialog);
        // Each load gets its own copy of IDS, so nothing loadAds does to the array carries over
        // into later loads or tests.
        manager.loadAds(percent, IDS.clone());
        return manager;
    }

    private static void userFrom(String store) {
        prefs().edit().putString("userFrom", store).commit();
    }

    private static void assertGranted(RewardedAdDialog dialog) {
        assertFalse("dialog dismissed", dialog.isShowing());
        assertEquals(app().getString(R.string.get_off_3_hours), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("isRemoveAdsTemporary", false));
        // The grant stamps adFreeStartTime when it runs. A minute of slack covers the time between
        // that stamp and this check.
        assertTrue(Math.abs(System.currentTimeMillis() - prefs().getLong("adFreeStartTime", 0)) < 60_000);
        assertFalse("ads stop", RemoteAdConfig.shouldShowAds(app()));
    }

    @Test
    public void tapShowsMaxRewardedAdAndCompletedVideoTurnsAdsOff() {
        RewardedAdDialog dialog = dialog();
        // Ads are on before the tap, so the final shouldShowAds check in assertGranted shows that
        // the grant turned them off.
        assertTrue(RemoteAdConfig.shouldShowAds(app()));
        dialog.findViewById(R.id.reward_ad_tip_layout).performClick();
        idle();
        assertGranted(dialog);
    }

    /** The shown ad is spent: the same dialog, opened again, loads and shows a new one. */
    @Test
    public void theSameDialogGrantsAgainAfterItsAdWasShown() {
        RewardedAdDialog dialog = dialog();
        dialog.findViewById(R.id.reward_ad_tip_layout).performClick();
        idle();
        assertGranted(dialog);

        // Clearing prefs and the toast means the second assertGranted sees only what the second
        // grant wrote, not what the first one left.
        prefs().edit().clear().commit();
        ShadowToast.reset();
        dialog.show();
        dialog.findViewById(R.id.reward_ad_tip_layout).performClick();
        idle();
        assertGranted(dialog);
    }

    @Test
    public void failedMaxLoadResetsTheTipAndToasts() {
        // MAX loads fail here, so the tap gets the failure answer during idle().
        MaxAd.failLoads = true;
        RewardedAdDialog dialog = dialog();
        dialog.findViewById(R.id.reward_ad_tip_layout).performClick();
        // Before idle() the load is still pending: the tip reads "Loading..." and the container
        // ignores further taps.
        assertEquals("Loading...", dialog.statusText.getText().toString());
        assertFalse(dialog.container.isClickable());
        // The toast is reset before the failure is delivered, so the latest toast can only be the
        // failure's.
        ShadowToast.reset();
        idle();
        assertEquals(app().getString(R.string.watch_tip_in_reward_dialog_landscape), dialog.statusText.getText().toString());
        assertTrue(dialog.container.isClickable());
        assertFalse(dialog.rewardRequested);
        assertEquals("Fail to load ad", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // No grant happened, so ads stay on.
        assertTrue(RemoteAdConfig.shouldShowAds(app()));
    }

    @Test
    public void admobRewardShowsAtOnceWhenRequestedAndGrants() {
        userFrom("google play");
        RewardedAdDialog dialog = dialog();
        RewardAdManager manager = load(0, dialog);
        // The network is picked synchronously inside loadAds; the show and the grant follow during
        // idle().
        assertEquals("admob", manager.currentNetwork);
        idle();
        assertGranted(dialog);
        assertNull("a shown ad is not shown twice", manager.admobAd.rewardedAd);
    }

    /** The draw is over this call's weights alone, however often the manager loads. */
    @Test
    public void reloadingTheSameManagerStillPicksTheWeightedNetwork() {
        userFrom("google play");
        RewardAdManager manager = load(0, dialog());
        for (int i = 0; i < 8; i++) {
            // The field is cleared before each load, so assertNotNull proves that this round
            // created an AdMob ad and is not seeing an earlier one.
            manager.admobAd = null;
            manager.loadAds(new String[]{"10", "0", "0", "0", "0", "0", "0", "0"}, IDS.clone());
            assertNotNull("load " + i, manager.admobAd);
        }
    }

    @Test
    public void admobFailureFallsBackToUnityWhichGrantsOnCompleted() {
        userFrom("google play");
        // AdMob loads fail, so the manager can only grant through its fallback.
        AdRequest.failLoads = true;
        RewardedAdDialog dialog = dialog();
        RewardAdManager manager = load(0, dialog);
        idle();
        assertNotNull(manager.admobAd.fallbackAd);
        assertGranted(dialog);
    }

    @Test
    public void pangleRewardShowsWhenRequestedAndGrantsOnCloseAfterVerify() {
        RewardedAdDialog dialog = dialog();
        RewardAdManager manager = load(2, dialog);
        assertEquals("pangle", manager.currentNetwork);
        idle();
        assertTrue(manager.tikTokAd.canShow);
        assertGranted(dialog);
    }

    @Test
    public void pangleFailureFallsBackToAdmobForAllowedStoresElseUnity() {
        // Pangle loads fail in both halves of this test.
        TTAdSdk.failLoads = true;
        userFrom("google play");
        RewardedAdDialog dialog = dialog();
        RewardAdManager manager = load(2, dialog);
        idle();
        // With "google play" the Pangle failure goes to AdMob and no Unity fallback is made.
        assertNotNull(manager.tikTokAd.admobFallback);
        assertNull(manager.tikTokAd.unityFallback);
        assertGranted(dialog);

        // With "gp" the failure goes to Unity instead of AdMob. Clearing prefs also drops the
        // first grant's flag and time, so the second assertGranted checks fresh writes.
        prefs().edit().clear().putString("userFrom", "gp").commit();
        ShadowToast.reset();
        dialog = dialog();
        manager = load(2, dialog);
        idle();
        assertNull(manager.tikTokAd.admobFallback);
        assertNotNull(manager.tikTokAd.unityFallback);
        assertGranted(dialog);
    }

    @Test
    public void ironSourceShowsWhenAvailableAndGrantsOnClose() {
        RewardedAdDialog dialog = dialog();
        RewardAdManager manager = load(4, dialog);
        assertEquals("ironsource", manager.currentNetwork);
        idle();
        assertGranted(dialog);
        assertFalse(dialog.rewardRequested);
    }

    @Test
    public void ironSourceTimeoutResetsTheDialogAfterTenSeconds() {
        // ironSource never has an ad ready, so only the timeout can end the wait.
        IronSource.failLoads = true;
        RewardedAdDialog dialog = dialog();
        // The container is made unclickable here so that the timeout's reset, which makes it
        // clickable again, can be seen.
        dialog.container.setClickable(false);
        load(4, dialog);
        // At 9.9 s the request is still pending; the next 100 ms reach the 10 s mark, where the
        // reset runs.
        idleFor(9_900);
        assertTrue("still waiting", dialog.rewardRequested);
        ShadowToast.reset();
        idleFor(100);
        assertEquals("Unlock", dialog.statusText.getText().toString());
        assertTrue(dialog.container.isClickable());
        assertFalse(dialog.rewardRequested);
        assertEquals("Fail to load ad", ShadowToast.getTextOfLatestToast());
        assertTrue(RemoteAdConfig.shouldShowAds(app()));
    }
}
