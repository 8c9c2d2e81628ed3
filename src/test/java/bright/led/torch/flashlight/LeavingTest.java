/*
 * Checks the back press on the torch screen. When ads are allowed it opens the native ad dialog;
 * for a premium user it opens a plain confirm dialog. In both dialogs the negative button
 * dismisses and keeps the screen, and the positive one dismisses and finishes it.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.ads.NativeAdDialog;
import ui.dialog.ConfirmDialog;

/** Job 11: back on the torch screen asks before leaving. */
public class LeavingTest extends AppTestBase {

    /**
     * Presses back and checks that the newest dialog has the expected type and is showing. A
     * second call therefore passes only if back shows a dialog again after the first one was
     * dismissed.
     */
    private static Dialog back(MainActivity main, Class<? extends Dialog> expected) {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(expected.isInstance(dialog));
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void withAdsBackShowsTheNativeAdDialogWhereCancelStaysAndOkLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog ask = back(main, NativeAdDialog.class);
        ask.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        ask = back(main, NativeAdDialog.class);
        ask.findViewById(R.id.btn_ok).performClick();
        assertFalse(ask.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutAdsBackAsksToConfirmWhereNoStaysAndYesLeaves() {
        // The premium flag is stored before the activity is built, so the screen chooses the
        // confirm dialog over the ad dialog.
        prefs().edit().putBoolean("isPremiumUser", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog ask = back(main, ConfirmDialog.class);
        ask.findViewById(R.id.no_btn).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        ask = back(main, ConfirmDialog.class);
        ask.findViewById(R.id.yes_btn).performClick();
        assertFalse(ask.isShowing());
        assertTrue(main.isFinishing());
    }
}
