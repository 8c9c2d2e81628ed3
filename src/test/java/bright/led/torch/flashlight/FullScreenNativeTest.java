/*
 * Tests the full-screen native ad dialog that the application-wide AppNativeManager shows when the
 * torch screen comes back to the foreground. The manager's public adView, mNativeAdView and
 * isAdShowing fields are read directly. A Pangle feed ad, loaded on resume, goes into the dialog;
 * if Pangle fails, the MAX native view is used instead. Closing the dialog clears the ad, and a
 * new one arrives on the next looper pass. With no ad ready, or with ads removed, no dialog is
 * shown.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.NativeAdFullDialog;
import bright.led.torch.flashlight.base.AppNativeManager;

/** Job 10: the Application's AppNativeManager fills and shows the full-screen native ad dialog. */
public class FullScreenNativeTest extends AppTestBase {

    /**
     * Stopping and then restarting and resuming the activity is how these tests leave the app and
     * return to it.
     */
    private static void backToForeground(ActivityController<MainActivity> main) {
        main.pause().stop();
        main.restart().resume();
    }

    private static NativeAdFullDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the full-screen native dialog is shown",
                dialog instanceof NativeAdFullDialog && dialog.isShowing());
        return (NativeAdFullDialog) dialog;
    }

    /**
     * The dialog's container must hold exactly one child, so the ad view can be compared by
     * identity with the one the manager loaded.
     */
    private static View adInContainer(Dialog dialog) {
        FrameLayout container = dialog.findViewById(2131362730);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void pangleAdShowsOnReturnAndCloseReloads() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppNativeManager manager = app().appNativeManager;
        View ad = manager.adView;
        assertNotNull("a Pangle feed ad fills native_ad_second_layout on resume", ad);
        assertEquals("Test ad", ((TextView) ad.findViewById(R.id.titleTV)).getText().toString());

        backToForeground(main);
        NativeAdFullDialog dialog = shownDialog();
        // The dialog shows the very view the manager preloaded.
        assertSame(ad, adInContainer(dialog));
        assertTrue(manager.isAdShowing);

        dialog.findViewById(R.id.ad_close_iv).performClick();
        assertFalse(dialog.isShowing());
        // Closing clears adView at once; a different view arrives only after the looper runs the
        // reload.
        assertNull("close clears the shown ad", manager.adView);
        assertFalse(manager.isAdShowing);
        idle();
        assertNotNull("close reloads", manager.adView);
        assertNotSame(ad, manager.adView);
    }

    @Test
    public void pangleFailureFallsBackToMaxNative() {
        // Pangle loads fail for this test, so adView stays null and only the MAX loader can supply
        // the ad; AppTestBase sets the flag back afterwards.
        TTAdSdk.failLoads = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppNativeManager manager = app().appNativeManager;
        assertNull(manager.adView);
        assertNotNull("the MAX native loader fills in", manager.mNativeAdView);

        backToForeground(main);
        assertSame(manager.mNativeAdView, adInContainer(shownDialog()));
    }

    @Test
    public void nothingIsShownWithAdsOffOrNoAdReady() {
        // Both networks fail: no ready ad, so a return shows nothing.
        TTAdSdk.failLoads = true;
        com.applovin.mediation.MaxAd.failLoads = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        backToForeground(main);
        assertFalse(app().appNativeManager.isAdShowing);
        assertFalse(ShadowDialog.getLatestDialog() instanceof NativeAdFullDialog);

        // Ads removed: the feed ad still loads, but no dialog is built or shown.
        TTAdSdk.failLoads = false;
        // With ads removed forever, a stop and resume runs the load again and adView fills. The
        // following return still shows no dialog, so the removal blocks the show and not the load.
        prefs().edit().putBoolean("isRemoveAdsForever", true).commit();
        main.pause().stop();
        main.restart().resume();
        idle();
        assertNotNull(app().appNativeManager.adView);
        backToForeground(main);
        assertFalse(app().appNativeManager.isAdShowing);
        assertFalse(ShadowDialog.getLatestDialog() instanceof NativeAdFullDialog);
    }
}
