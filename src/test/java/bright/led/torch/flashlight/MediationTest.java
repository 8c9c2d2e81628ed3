/*
 * Tests InterstitialCoordinator with eight-entry arrays of percent weights and ad unit ids,
 * indexed like AdProviders.providers. loadAds draws an index by weight and starts that network's
 * manager. A manager whose load fails may hold a fallback from another network, and showAd walks
 * the managers in a fixed order. The store saved in preferences decides which networks and
 * fallbacks are allowed; each test begins with "google play". Readiness is read from the managers
 * or from the static methods of the SDK classes, which AppTestBase resets.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.mobileads.MoPubInterstitial;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import app.ads.config.AdProviders;
import app.ads.interstitial.InterstitialCoordinator;

/**
 * Job 12: InterstitialCoordinator's weighted draw, its managers' loads and fallbacks, and the
 * order in which showAd picks one. The AdMob and Pangle stand-ins only mark a shown ad, so their
 * "shown" field is read.
 */
public class MediationTest extends AppTestBase {
    /**
     * Ad unit ids by provider index; index 3 is the Unity placement that assertOthersReady
     * queries. Each load gets its own copy, so nothing loadAds does to the array carries over.
     */
    private static final String[] IDS = {"admob-id", "0", "pangle-id", "Interstitial_Android", "0", "0", "0", "mopub-id"};
    private Activity activity;
    /**
     * Kept in a field because assertOthersReady reads MoPub readiness from this ad.
     */
    private MoPubInterstitial mopubAd;

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        userFrom("google play");
    }

    private static void userFrom(String store) {
        prefs().edit().putString("userFrom", store).commit();
    }

    private InterstitialCoordinator load(String... percent) {
        InterstitialCoordinator coordinator = new InterstitialCoordinator(activity);
        coordinator.loadAds(percent, IDS.clone());
        return coordinator;
    }

    /**
     * Puts weight 10 on one index and 0 on the rest, so the draw can only land there; for example,
     * loadOnly(3) gives {"0","0","0","10","0","0","0","0"}.
     */
    private InterstitialCoordinator loadOnly(int index) {
        String[] percent = {"0", "0", "0", "0", "0", "0", "0", "0"};
        percent[index] = "10";
        return load(percent);
    }

    /**
     * Reads the private boolean "shown" by reflection, because the ad object offers no other way
     * to see a show.
     */
    private static boolean shown(Object ad) {
        return ReflectionHelpers.getField(ad, "shown");
    }

    @Test
    public void drawnAdmobLoadsAndShows() {
        InterstitialCoordinator coordinator = loadOnly(0);
        assertEquals("admob", coordinator.currentProvider);
        assertFalse(coordinator.admobManager.isReady());
        idle();
        // The AdMob load completes only when the looper runs, so isReady is false right after
        // loadAds and true after idle.
        assertTrue("AdMob ready after its load", coordinator.admobManager.isReady());
        Object ad = coordinator.admobManager.admobAd;
        coordinator.showAd();
        assertTrue(shown(ad));
    }

    /** Each index owns its slice of the draw and starts its own network's manager. */
    @Test
    public void weightedDrawPicksTheIndexWhoseSliceHoldsTheNumber() {
        for (int i = 0; i < 8; i++) {
            InterstitialCoordinator c = loadOnly(i);
            assertEquals(AdProviders.providers[i], c.currentProvider);
            // Only indices 0, 2, 3, 4 and 7 start one of these five managers; drawing 1, 5 or 6
            // still names the provider but starts none of them.
            assertEquals(i == 0, c.admobManager != null);
            assertEquals(i == 2, c.pangleManager != null);
            assertEquals(i == 3, c.unityManager != null && c.unityEnabled);
            assertEquals(i == 4, c.ironSourceManager != null && c.ironSourceEnabled);
            assertEquals(i == 7, c.mopubManager != null);
        }
        for (int round = 0; round < 16; round++) {
            // With equal weights any index can win; each round checks that the provider matches
            // randomNum, the drawn index.
            InterstitialCoordinator c = load("1", "1", "1", "1", "1", "1", "1", "1");
            assertEquals("draw " + c.randomNum, AdProviders.providers[c.randomNum], c.currentProvider);
        }
    }

    @Test
    public void storeFlagsApplyBeforeTheDraw() {
        userFrom("gp");
        // Under "gp", two weights of 1000 at indices 0 and 1 still lose to IronSource's weight of
        // 1, so those indices are dropped before the draw and no AdMob manager is made.
        InterstitialCoordinator coordinator = load("1000", "1000", "0", "0", "1", "0", "0", "0");
        assertEquals("ironsource", coordinator.currentProvider);
        assertNull(coordinator.admobManager);
    }

    /** AdMob fails to IronSource; Pangle and Unity fail to AdMob (allowed store) or IronSource. */
    @Test
    public void failedLoadsFallBack() {
        // With AdMob loads failing, the AdMob manager gets an IronSource fallback, and that
        // fallback is what showAd plays.
        AdRequest.failLoads = true;
        InterstitialCoordinator admob = loadOnly(0);
        idle();
        assertNotNull(admob.admobManager.ironSourceFallback);
        assertIronSourceShows(admob);
        AdRequest.failLoads = false;

        TTAdSdk.failLoads = true;
        InterstitialCoordinator pangle = loadOnly(2);
        idle();
        assertNull(pangle.pangleManager.fullScreenAd);
        // On the allowed store, a failed Pangle load falls back to AdMob, which is ready after
        // idle, and no IronSource fallback is made.
        assertTrue(pangle.pangleManager.admobFallback.isReady());
        assertNull(pangle.pangleManager.ironSourceFallback);

        UnityAds.failLoads = true;
        InterstitialCoordinator unity = loadOnly(3);
        idle();
        assertTrue(unity.unityManager.admobFallback.isReady());
        assertNull(unity.unityManager.ironSourceFallback);

        // Pangle and Unity loads are still failing; under "gp" the fallback becomes IronSource and
        // no AdMob fallback is made.
        userFrom("gp");
        pangle = loadOnly(2);
        idle();
        assertNull(pangle.pangleManager.admobFallback);
        assertNotNull(pangle.pangleManager.ironSourceFallback);
        assertIronSourceShows(pangle);

        unity = loadOnly(3);
        idle();
        assertNotNull(unity.unityManager.ironSourceFallback);
        assertIronSourceShows(unity);
    }

    private static void assertIronSourceShows(InterstitialCoordinator coordinator) {
        // IronSource readiness is global static state, so checking it before and after showAd
        // shows that the fallback was spent.
        assertTrue("IronSource fallback loaded", IronSource.isInterstitialReady());
        coordinator.showAd();
        assertFalse("IronSource fallback shown", IronSource.isInterstitialReady());
    }

    /** The draw is over this call's weights alone, however often the coordinator loads. */
    @Test
    public void reloadingTheSameCoordinatorStillPicksTheWeightedNetwork() {
        InterstitialCoordinator coordinator = loadOnly(0);
        for (int i = 0; i < 8; i++) {
            // Each pass drops the manager and reloads with all weight on index 0, so a fresh AdMob
            // manager every time shows that the draw used only this call's weights.
            coordinator.admobManager = null;
            coordinator.loadAds(new String[]{"10", "0", "0", "0", "0", "0", "0", "0"}, IDS.clone());
            assertNotNull("load " + i, coordinator.admobManager);
        }
    }

    /**
     * AdMob, Pangle, Unity, IronSource, MoPub: the first ready one shows, and only it. A shown ad
     * is spent, so the next showAd goes on to the next network.
     */
    @Test
    public void showAdTriesNetworksInOrderAndShowsOne() {
        InterstitialCoordinator all = loadOnly(0);
        InterstitialCoordinator pangle = loadOnly(2);
        InterstitialCoordinator unity = loadOnly(3);
        InterstitialCoordinator ironSource = loadOnly(4);
        InterstitialCoordinator mopub = loadOnly(7);
        idle();
        // Managers loaded by four other coordinators, together with the enable flags, are moved
        // into one coordinator, so a single run of showAd sees every network ready at once.
        all.pangleManager = pangle.pangleManager;
        all.unityManager = unity.unityManager;
        all.unityEnabled = true;
        all.ironSourceManager = ironSource.ironSourceManager;
        all.ironSourceEnabled = true;
        all.mopubManager = mopub.mopubManager;
        mopubAd = mopub.mopubManager.interstitial;
        Object admobAd = all.admobManager.admobAd;
        Object pangleAd = all.pangleManager.fullScreenAd;

        all.showAd();
        assertTrue(shown(admobAd));
        // Only the first ready network shows: AdMob is spent and Pangle is untouched.
        assertFalse(shown(pangleAd));
        assertOthersReady(true, true, true);

        all.showAd();
        assertTrue(shown(pangleAd));
        assertOthersReady(true, true, true);

        // The third call spends Unity, and the fourth and fifth then spend IronSource and MoPub in
        // turn, each turning its own readiness off.
        all.showAd();
        assertOthersReady(false, true, true);

        all.showAd();
        assertOthersReady(false, false, true);

        all.showAd();
        assertOthersReady(false, false, false);
    }

    private void assertOthersReady(boolean unity, boolean ironSource, boolean mopub) {
        assertEquals("Unity ready", unity, UnityAds.isReady("Interstitial_Android"));
        assertEquals("IronSource ready", ironSource, IronSource.isInterstitialReady());
        assertEquals("MoPub ready", mopub, mopubAd.isReady());
    }
}
