/*
 * Drives SplashActivity on a paused main looper, timing each step from the moment the splash was
 * created. A first run writes the install time once, tags the install source and the installer as
 * analytics user properties, and pushes the last-interstitial time 25 s ahead; a returning user
 * skips that push. The wait before MainActivity opens depends on the case: 3 s on a first run, 7 s
 * with a MAX interstitial loaded at 400 ms, and 8 s when the remote flag removes ads. A temporary
 * ad-free grant is cleared once a full day has passed since it started.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import bright.led.torch.flashlight.base.SplashActivity;

/** Job 2: the splash records the install, tags its source, waits and opens the torch screen. */
public class SplashTest extends AppTestBase {
    /**
     * One day in ms: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private long createdAt;

    private SplashActivity splash() {
        // The time is taken before setup, so every wait below is measured from the splash's
        // creation.
        createdAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Lets the main looper's clock run to this many ms after the last splash was created. */
    private void idleUntil(long sinceCreated) {
        // Subtracts the time already spent. For example, created at 1,000, now at 1,250 and asked
        // for 3,000 gives an idle of 2,750 ms, ending at 4,000.
        idleFor(createdAt + sinceCreated - SystemClock.uptimeMillis());
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private void assertOpensMainAfter(SplashActivity splash, long millis) {
        // One ms short of the wait, nothing has started yet, which pins the delay to exactly
        // millis rather than anywhere up to it.
        idleUntil(millis - 1);
        assertNull("opened early", nextStarted());
        assertFalse(splash.isFinishing());
        idleUntil(millis);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunKeepsInstallTimeTagsInstallerAndOpensMainAfterThreeSeconds() {
        SharedPreferences global = app().getSharedPreferences("global_sp", 0);
        // The map is held by reference, so tags written by the later splash show up in it without
        // reading it again.
        Map<String, Object> userProperties = FirebaseAnalytics.getInstance(app()).a.userProperties;

        SplashActivity first = splash();
        long installed = global.getLong("first_install_millis", -1);
        assertTrue(installed > 0);
        assertEquals("google play", userProperties.get("pkg_from"));
        assertNull("no Play installer, no tag", userProperties.get("installer"));
        assertFalse(prefs().contains("installer"));
        // The default is true, so this passes only if a false value was actually written, not
        // merely when the key is missing.
        assertFalse("first run fetched the remote switch (forced off here)", prefs().getBoolean("isFirebaseRemoveAds", true));
        long pushed = prefs().getLong("show_interstitial_last_time", 0);
        // The expected value is about now plus 25,000 ms; the 5 s slack covers the time since the
        // splash wrote it.
        assertTrue("pushed 25 s ahead", Math.abs(pushed - System.currentTimeMillis() - 25_000) < 5000);
        assertOpensMainAfter(first, 3000);

        // Naming Play as the installer before the second splash is what makes it tag "gp"; the
        // install time must still be the first one.
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        splash();
        assertEquals("install time is written once", installed, global.getLong("first_install_millis", -1));
        assertEquals("gp", prefs().getString("installer", null));
        assertEquals("gp", userProperties.get("installer"));
    }

    @Test
    public void returningUserWithAdsWaitsSevenSecondsAndShowsTheInterstitial() {
        prefs().edit().putBoolean("isFirstUserAPP", false).commit();
        SplashActivity splash = splash();
        assertFalse("no 25 s push after the first run", prefs().contains("show_interstitial_last_time"));

        // The interstitial load starts at 400 ms: there is nothing at 399 and a ready ad at 400.
        idleUntil(399);
        assertNull(splash.interstitialAd.interstitialAd);
        idleUntil(400);
        assertTrue("MAX interstitial loaded at 400 ms", splash.interstitialAd.interstitialAd.isReady());
        assertEquals("the splash's own ad unit", "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID",
                ReflectionHelpers.getField(splash.interstitialAd.interstitialAd, "adUnitId"));

        assertOpensMainAfter(splash, 7000);
        long closed = prefs().getLong("show_interstitial_last_time", 0);
        // The stamp is rewritten when the ad closes, which happens as MainActivity opens, so it is
        // close to now.
        assertTrue("shown and closed as MainActivity opened", Math.abs(System.currentTimeMillis() - closed) < 5000);
        assertFalse(splash.interstitialAd.interstitialAd.isReady());
    }

    @Test
    public void remoteAdRemovalWaitsEightSecondsWithoutAnAd() {
        // With the remote flag set, ads are removed, so no interstitial is loaded and the wait is
        // longer.
        prefs().edit().putBoolean("isFirstUserAPP", false).putBoolean("isFirebaseRemoveAds", true).commit();
        SplashActivity splash = splash();
        assertOpensMainAfter(splash, 8000);
        assertNull("no interstitial load without ads", splash.interstitialAd.interstitialAd);
        assertFalse(prefs().contains("show_interstitial_last_time"));
    }

    @Test
    public void temporaryAdFreeIsClearedOnceADayHasPassed() {
        // This start is 23 h 59 min ago, under a day, so the grant and its start time are kept.
        long start = System.currentTimeMillis() - DAY + 60_000;
        prefs().edit().putBoolean("isRemoveAdsTemporary", true).putLong("adFreeStartTime", start).commit();
        splash();
        assertTrue("kept before 24 h", prefs().getBoolean("isRemoveAdsTemporary", false));
        assertEquals(start, prefs().getLong("adFreeStartTime", 0));

        // This start is a full day back, so the splash clears the flag and resets the start time
        // to 0.
        prefs().edit().putLong("adFreeStartTime", System.currentTimeMillis() - DAY).commit();
        splash();
        assertFalse("cleared after 24 h", prefs().getBoolean("isRemoveAdsTemporary", true));
        assertEquals(0, prefs().getLong("adFreeStartTime", -1));
    }
}
