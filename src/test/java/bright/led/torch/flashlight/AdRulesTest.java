/*
 * Unit tests for the ad gating rules, run against the app's preferences. They cover the four
 * removal flags; how the stored userFrom store decides whether it is allowed or restricted, the
 * remote remove-ads default and which weight slots applyStoreFlags keeps; and the interstitial
 * cooldown. The store and flag cases clear the preferences before each setup, so no row inherits
 * state from the one before.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ads.AdFrequencyHelper;
import app.ads.PrefsManager;
import app.ads.RemoteAdConfig;

/** Job 7: the rules every ad path rests on (removal flags, stores, weights, cooldown). */
public class AdRulesTest extends AppTestBase {

    /**
     * Clears every stored preference and then sets only the store source, so no flag from an
     * earlier row survives.
     */
    private static void userFrom(String store) {
        prefs().edit().clear().putString("userFrom", store).commit();
    }

    @Test
    public void anyOfTheFourRemovalFlagsAloneStopsAds() {
        assertTrue("no flag set: ads show", RemoteAdConfig.shouldShowAds(app()));
        for (String flag : new String[]{"isPremiumUser", "isRemoveAdsForever", "isRemoveAdsTemporary", "isFirebaseRemoveAds"}) {
            prefs().edit().clear().putBoolean(flag, true).commit();
            assertFalse(flag + " alone stops ads", RemoteAdConfig.shouldShowAds(app()));
        }
    }

    /** Per store: allowed, restricted, the remote flag's default and what applyStoreFlags keeps. */
    @Test
    public void storeListsDecideWeightsAndTheRemoteFlagDefault() {
        // Only the first two weight slots depend on the store, and a false in those columns
        // expects that slot zeroed. Names must match exactly: a differently cased spelling or a
        // short alias is neither allowed nor restricted.
        Object[][] table = {
                // store, allowed, restricted, weight 0 kept, weight 1 kept
                {"google play", true, false, true, true},
                {"samsung", true, false, true, false},
                {"amazon", true, false, true, false},
                {"admobsupport", true, false, true, false},
                {"xiaomi", true, true, true, false},
                {"oppo", true, true, true, false},
                {"vivo", true, true, true, false},
                {"huawei", false, true, false, false},
                {"gp", false, false, false, false},
                {"Google Play", false, false, false, false},
        };
        for (Object[] row : table) {
            String store = (String) row[0];
            userFrom(store);
            boolean restricted = (Boolean) row[2];
            assertEquals(store + " allowed", row[1], RemoteAdConfig.isStoreAllowed(app()));
            assertEquals(store + " restricted", restricted, RemoteAdConfig.isRestrictedStore(app()));
            // A restricted store defaults the remote remove-ads flag to true, which is why the
            // next line expects such stores to show no ads.
            assertEquals(store + " remote flag default", restricted, PrefsManager.getInstance(app()).isFirebaseRemoveAds());
            assertEquals(store + " ads by default", !restricted, RemoteAdConfig.shouldShowAds(app()));

            // Example: for a store that keeps slot 0 but not slot 1, {"5","6","7",...} becomes
            // {"5","0","7",...}; slots 2 to 7 are expected to stay unchanged for every store.
            String[] weights = {"5", "6", "7", "8", "9", "1", "2", "3"};
            RemoteAdConfig.applyStoreFlags(weights, app());
            String[] expected = {(Boolean) row[3] ? "5" : "0", (Boolean) row[4] ? "6" : "0", "7", "8", "9", "1", "2", "3"};
            assertArrayEquals(store + " weights", expected, weights);
        }
        // A stored value beats the restricted default.
        userFrom("xiaomi");
        PrefsManager.getInstance(app()).setFirebaseRemoveAds(false);
        assertTrue(RemoteAdConfig.shouldShowAds(app()));
        // With no stored source the default is "gp": neither allowed nor restricted.
        prefs().edit().clear().commit();
        assertFalse(RemoteAdConfig.isStoreAllowed(app()));
        assertFalse(RemoteAdConfig.isRestrictedStore(app()));
    }

    @Test
    public void interstitialCooldownIsThirtySeconds() {
        // With no stored time the cooldown counts as over. Ten seconds ago is inside the
        // thirty-second window and forty seconds ago is past it, so the boundary is only
        // bracketed, not pinned exactly.
        assertTrue("never shown", AdFrequencyHelper.isInterstitialCooldownOver(app()));
        prefs().edit().putLong("show_interstitial_last_time", System.currentTimeMillis() - 10_000).commit();
        assertFalse("10 s ago", AdFrequencyHelper.isInterstitialCooldownOver(app()));
        prefs().edit().putLong("show_interstitial_last_time", System.currentTimeMillis() - 40_000).commit();
        assertTrue("40 s ago", AdFrequencyHelper.isInterstitialCooldownOver(app()));
    }
}
