package bright.led.torch.flashlight;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 15: FlashLightApplication.onCreate holds the app and its context and makes the two ad
 * managers, which then react to the first screen. The MoPub init answers its SdkInitListener on
 * the main looper during idle(); that listener does nothing observable.
 */
public class SdkStartTest extends AppTestBase {

    @Test
    public void applicationHoldsItselfAndItsManagersReactToTheFirstScreen() {
        assertSame(app(), FlashLightApplication.app);
        assertSame(app().getApplicationContext(), FlashLightApplication.appContext);

        prefs().edit().putString("userFrom", "google play").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNotNull("the app-open manager fetched on the process start",
                ReflectionHelpers.getField(app().appOpenManager, "appOpenAd"));
        assertNotNull("the native manager loaded on the resume", app().appNativeManager.adView);
    }
}
