/*
 * Drives a cold start end to end: the splash screen is launched with the package's launcher
 * intent, and the looper is run past its delay. The activity it starts is checked to be
 * MainActivity and is then built from that same intent. A tap on the flash button must update the
 * indicator text at once and, through work on another thread, set the camera's flash mode to "on".
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import flash.camera.CameraManager;

/** Job 1: the launcher screen leads to the torch screen, where a tap reaches the flash. */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensTheTorchScreenWhereTapsWork() throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(bright.led.torch.flashlight.base.SplashActivity.class, launch).setup();
        // Three seconds of looper time lets the splash screen's delayed work run, so that its
        // start request is waiting for getNextStartedActivity.
        idleFor(3000);

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.flash_btn).performClick();

        assertEquals("Flash on", ((TextView) main.findViewById(R.id.flash_indicator)).getText().toString());
        // The flash mode changes off the main thread, so it is polled with await rather than
        // asserted directly.
        await(() -> "on".equals(CameraManager.camera.getParameters().getFlashMode()));
    }
}
