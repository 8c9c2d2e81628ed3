/*
 * Drives MainActivity's flash button against the camera held by CameraManager. A tap flips the
 * indicator text and isFlashOn at once, while the camera's flash mode and preview change later, so
 * the test waits for those. Without the CAMERA permission, or on the motorola path with no flash
 * modes listed, the tap shows the flash_failed toast and leaves the light off. Destroying the
 * screen releases the camera and clears isFlashOn.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Build;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import flash.camera.CameraManager;

/** Job 3: the flash button drives the camera flash through CameraManager. */
public class TorchTest extends AppTestBase {

    private static String indicator(MainActivity main) {
        return ((TextView) main.findViewById(R.id.flash_indicator)).getText().toString();
    }

    private static String flashMode() {
        return CameraManager.camera.getParameters().getFlashMode();
    }

    private static void assertFailureToast() {
        // A failed tap must also leave the shared isFlashOn flag false.
        assertEquals(app().getString(R.string.flash_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(FlashLightApplication.isFlashOn);
    }

    @Test
    public void buttonTurnsTheFlashOnAndOffAndTheCameraIsReleasedWithTheScreen() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        main.findViewById(R.id.flash_btn).performClick();
        assertEquals("Flash on", indicator(main));
        assertTrue(FlashLightApplication.isFlashOn);
        // The indicator changes at once but the flash mode follows later, so await polls for it
        // before the assert.
        await(() -> "on".equals(flashMode()));
        assertEquals("on", flashMode());

        main.findViewById(R.id.flash_btn).performClick();
        assertEquals("Flash off", indicator(main));
        assertFalse(FlashLightApplication.isFlashOn);
        // Both the mode and the preview must have changed before the checks, since either one can
        // lag.
        await(() -> "off".equals(flashMode()) && !shadowOf(CameraManager.camera).isPreviewing());
        assertEquals("off", flashMode());
        assertFalse("the preview stops with the light", shadowOf(CameraManager.camera).isPreviewing());

        // The light is left on, so the teardown below has to switch it off as well as release the
        // camera.
        main.findViewById(R.id.flash_btn).performClick();
        await(() -> "on".equals(flashMode()));
        controller.pause().stop().destroy();
        // Lets any work posted by the teardown run before the checks.
        idle();
        assertNull("camera released", CameraManager.camera);
        assertFalse(FlashLightApplication.isFlashOn);
    }

    @Test
    public void withoutCameraPermissionTheTapReportsTheFailure() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the permission, setup asks for CAMERA as the first entry of its request.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        main.findViewById(R.id.flash_btn).performClick();
        assertFailureToast();
        assertEquals("Flash off", indicator(main));
    }

    /** Such a phone's legacy camera API lists no flash modes. */
    @Test
    public void motorolaPathFailsWhereThePlatformHasNoTorchSwitch() {
        // The value is saved so finally can restore it; otherwise the static field changed here
        // would carry into later tests.
        String manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "motorola");
        try {
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            // Opens the camera before the screen exists, so its parameters can be changed first.
            CameraManager.getInstance();
            Camera.Parameters parameters = CameraManager.camera.getParameters();
            // Removing this key leaves the parameters listing no flash modes.
            parameters.remove("flash-mode-values");
            CameraManager.camera.setParameters(parameters);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Confirms that the activity took the motorola path from the patched manufacturer.
            assertTrue(main.cameraManager.isMotorola);

            main.findViewById(R.id.flash_btn).performClick();
            assertFailureToast();
            assertEquals("Flash off", indicator(main));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }
}
