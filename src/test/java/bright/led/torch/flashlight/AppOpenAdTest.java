package bright.led.torch.flashlight;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import bright.led.torch.flashlight.base.AppOpenManager;

/**
 * Job 9: the Application's AppOpenManager, driven by process starts (ProcessLifecycleOwner through
 * AppOpenManager_LifecycleAdapter). Nothing but the manager shows the ad, so its private
 * appOpenAd/loadTime are read: right after a return to the foreground a shown ad is gone (its
 * dismissal cleared it), a kept one is still held.
 */
public class AppOpenAdTest extends AppTestBase {
    private static final long FOUR_HOURS = 4 * 3600_000L;

    private static Object heldAd() {
        return ReflectionHelpers.getField(app().appOpenManager, "appOpenAd");
    }

    /** First process start with ads and store allowed: fetches an ad. */
    private ActivityController<MainActivity> firstStart() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNotNull("first process start fetches an app-open ad", heldAd());
        return main;
    }

    private static void backToForeground(ActivityController<MainActivity> main) {
        main.pause().stop();
        main.restart().resume();
    }

    @Test
    public void returnToForegroundShowsFreshAdAndDismissalFetchesTheNext() {
        prefs().edit().putString("userFrom", "google play").commit();
        ActivityController<MainActivity> main = firstStart();
        Object first = heldAd();

        backToForeground(main);
        assertNull("the fresh ad was shown and dismissed", heldAd());
        idle();
        assertNotNull("dismissal fetches the next ad", heldAd());
        assertNotSame(first, heldAd());

        // Another screen started while the app is in the background is also a return.
        Object second = heldAd();
        main.pause().stop();
        Robolectric.buildActivity(bright.led.torch.flashlight.compass.CompassActivity.class).create().start();
        assertNull("the ad held from the last fetch is shown", heldAd());
        idle();
        assertNotSame(second, heldAd());
    }

    @Test
    public void adOfFourHoursIsReplacedNotShown() {
        prefs().edit().putString("userFrom", "google play").commit();
        ActivityController<MainActivity> main = firstStart();
        Object stale = heldAd();
        AppOpenManager manager = app().appOpenManager;
        long loaded = ReflectionHelpers.<Long>getField(manager, "loadTime");
        ReflectionHelpers.setField(manager, "loadTime", loaded - FOUR_HOURS);

        backToForeground(main);
        assertSame("an ad aged 4 h is not shown", stale, heldAd());
        idle();
        assertNotSame("it is replaced by a new load", stale, heldAd());
        assertNotNull(heldAd());
    }

    @Test
    public void storeOrAdsNotAllowedBlockFetchAndShow() {
        // Default install source "gp" is not an allowed store: nothing is fetched, now or later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(heldAd());
        backToForeground(main);
        idle();
        assertNull(heldAd());

        // Allowed store, ad loaded, then ads switched off: the ad is kept, not shown.
        prefs().edit().putString("userFrom", "google play").commit();
        backToForeground(main);
        idle();
        Object held = heldAd();
        assertNotNull(held);
        prefs().edit().putBoolean("isRemoveAdsTemporary", true).commit();
        backToForeground(main);
        idle();
        assertSame(held, heldAd());
    }
}
