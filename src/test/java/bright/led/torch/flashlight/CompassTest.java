/*
 * Tests the compass screen through its sensor listener, which is read by reflection, its button
 * clicks, dialogs found with ShadowDialog, and a looper advanced in simulated time. The heading
 * helper is central: it feeds one orientation reading and reads back the rotation it gave the
 * dial. The interstitial test seeds the preference key where the screen records its last show,
 * then reads it back to tell whether an ad was shown.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import app.ads.RewardedAdDialog;
import bright.led.torch.flashlight.compass.CompassActivity;
import ui.dialog.DismissDialog;

/** Job 5: the compass screen, its dial, tip, native ad and interstitial on the way out. */
public class CompassTest extends AppTestBase {
    /**
     * Time in milliseconds of the last interstitial show. Tests seed it to place themselves inside
     * or outside the 30 s cooldown, and a newer value afterwards means a show happened.
     */
    private static final String LAST_SHOWN = "show_interstitial_last_time";

    private static CompassActivity compass() {
        return Robolectric.buildActivity(CompassActivity.class).setup().get();
    }

    /** Feeds a heading to the screen's sensor listener; returns the dial's turn {from, to}, or null. */
    private static float[] heading(CompassActivity compass, float azimuth) {
        SensorEventListener listener = ReflectionHelpers.getField(compass, "mSensorListener");
        View dial = compass.findViewById(R.id.compress_dir);
        // Any earlier animation is cleared first, so a null getAnimation afterwards means this
        // reading started no turn, rather than a leftover from the previous call.
        dial.clearAnimation();
        listener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
                .setValues(new float[]{azimuth, 0, 0}).build());
        Animation turn = dial.getAnimation();
        // The start and end angles are read from the animation's private mFromDegrees and
        // mToDegrees fields, which assumes the dial is turned by a rotation animation.
        return turn == null ? null : new float[]{
                ReflectionHelpers.<Float>getField(turn, "mFromDegrees"), ReflectionHelpers.<Float>getField(turn, "mToDegrees")};
    }

    @Test
    public void compassButtonOpensTheDialThatTurnsAgainstTheHeading() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.compass_btn).performClick();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(CompassActivity.class.getName(), started.getComponent().getClassName());

        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, started).setup().get();
        // A reading of 10 only stores the heading. The next reading of 20 rotates the dial from
        // -10 to -20, so the dial always moves opposite to the heading.
        assertNull("the first reading only seeds", heading(compass, 10));
        float[] turn = heading(compass, 20);
        assertEquals(-10f, turn[0], 0f);
        assertEquals(-20f, turn[1], 0f);
    }

    @Test
    public void leavingTheScreenStopsTheSensorAndReturningStartsItAgain() {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is registered with the shadow manager before the screen is built,
        // so the listener has a sensor to attach to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        SensorEventListener listener = ReflectionHelpers.getField(controller.get(), "mSensorListener");
        assertTrue(shadowOf(sensors).hasListener(listener));
        // Pause must unregister the same listener object and resume must register it again;
        // hasListener checks that identity.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(listener));
        controller.resume();
        assertTrue(shadowOf(sensors).hasListener(listener));
    }

    @Test
    public void dialTakesTheShortWayRoundTheSeam() {
        CompassActivity compass = compass();
        heading(compass, 10);
        // Going from 10 to 350, the start angle -10 is shifted a full turn to -370, so the dial
        // turns 20 degrees to -350 instead of 340 the long way.
        float[] turn = heading(compass, 350);
        assertEquals("10 -> 350 turns 20 degrees", 20f, turn[1] - turn[0], 0f);
        assertEquals(-350f, turn[1], 0f);

        // Going back to 10, the dial starts at -350 and ends at -370 (that is, -10 plus a full
        // turn), so it turns 20 degrees back.
        turn = heading(compass, 10);
        assertEquals("350 -> 10 turns 20 degrees back", -20f, turn[1] - turn[0], 0f);
        assertEquals(-350f, turn[0], 0f);
    }

    @Test
    public void warningOpensTheTipAndCloseFinishes() {
        CompassActivity compass = compass();
        compass.findViewById(R.id.warning).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof DismissDialog);
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.ok_btn).performClick();
        assertFalse(tip.isShowing());
        // Dismissing the tip must leave the screen open; only the close view finishes it.
        assertFalse(compass.isFinishing());

        compass.findViewById(R.id.close).performClick();
        assertTrue(compass.isFinishing());
    }

    @Test
    public void nativeAdFillsTheContainerAfter400msAndItsLinkOffersTheRewardedAd() {
        CompassActivity compass = compass();
        ViewGroup container = compass.findViewById(com.applovin.sdk.R.id.ad_view_container);
        assertTrue("the native ad has loaded", compass.mNativeAdView != null);
        idleFor(300);
        // The container is empty at 300 ms and holds a MaxNativeAdView at 700 ms, which brackets
        // the 400 ms delay after the load.
        assertEquals("placed only 400 ms after the load", 0, container.getChildCount());
        idleFor(400);
        assertTrue(container.getChildAt(0) instanceof MaxNativeAdView);

        // The reward link is part of the placed native ad layout, so it is looked up inside the
        // container; its click opens the rewarded-ad offer.
        container.findViewById(R.id.ui_see_all_reward_ads).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof RewardedAdDialog);
        assertTrue(offer.isShowing());
    }

    @Test
    public void backShowsTheInterstitialOnlyWithAdsAndAfterTheCooldown() {
        long recent = System.currentTimeMillis() - 20_000;
        prefs().edit().putLong(LAST_SHOWN, recent).commit();
        CompassActivity early = compass();
        idle();
        early.onBackPressed();
        assertTrue(early.isFinishing());
        // A last show 20 s ago is inside the cooldown: back finishes the screen and leaves the key
        // unchanged.
        assertEquals("not within 30 s", recent, prefs().getLong(LAST_SHOWN, 0));

        long old = System.currentTimeMillis() - 31_000;
        prefs().edit().putLong(LAST_SHOWN, old).commit();
        CompassActivity adFree = compass();
        idle();
        // Ads are switched off only after the screen has started and idled, so the show is blocked
        // even though the screen began while ads were allowed.
        prefs().edit().putBoolean("isRemoveAdsTemporary", true).commit();
        adFree.onBackPressed();
        assertEquals("not once ads are off", old, prefs().getLong(LAST_SHOWN, 0));

        prefs().edit().putBoolean("isRemoveAdsTemporary", false).commit();
        CompassActivity later = compass();
        idle();
        later.onBackPressed();
        assertTrue(later.isFinishing());
        long shown = prefs().getLong(LAST_SHOWN, 0);
        // The key must be newer than the seed and within 5 s of now, which the test takes as the
        // ad having been shown and then closed.
        assertTrue("shown and closed", shown > old && Math.abs(System.currentTimeMillis() - shown) < 5000);
    }
}
