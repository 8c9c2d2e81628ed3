/*
 * Base for every Robolectric test here: resetStatics runs before and after each test. It clears
 * the application's flash flag, the remoteconfig.url system property and the static fields of a
 * fixed list of app and SDK classes. The static helpers return the running application and its
 * "user_pref" preferences. They also run the main looper in three ways: until it is empty, for a
 * span of simulated time, or repeatedly until a condition holds.
 */
package bright.led.torch.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ads.PrefsManager;
import flash.camera.CameraManager;
import flash.camera.StrobeTask;

/**
 * Robolectric keeps static state from one test to the next: each test starts from a clean app,
 * clean singletons and ad networks that fill.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Every static field declared by these classes is reset, so a class belongs here only if all
     * of its static state may go back to defaults between tests.
     */
    private static final Class<?>[] STATEFUL = {
            PrefsManager.class, CameraManager.class, StrobeTask.class,
            com.applovin.mediation.MaxAd.class, com.applovin.mediation.ads.MaxRewardedAd.class,
            com.bytedance.sdk.openadsdk.TTAdSdk.class, com.google.android.gms.ads.AdRequest.class,
            com.ironsource.mediationsdk.IronSource.class, com.unity3d.ads.UnityAds.class,
            com.unity3d.services.core.properties.ClientProperties.class,
            com.mopub.common.MoPub.class, com.mopub.mobileads.MoPubRewardedAds.class};

    @Before
    @After
    public void resetStatics() throws Exception {
        FlashLightApplication.isFlashOn = false;
        System.clearProperty("remoteconfig.url");
        for (Class<?> type : STATEFUL) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only plain static fields are touched; enum constants and synthetic fields keep
                // their values.
                if (!Modifier.isStatic(modifiers) || field.isEnumConstant() || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                // A final field cannot be reassigned, so its contents are emptied instead. A final
                // Map is always cleared. A final Collection is cleared only when its name is not
                // all upper case, so constant-style names keep their contents.
                if (!Modifier.isFinal(modifiers)) {
                    // A non-final static goes back to false when it is a boolean and to null
                    // otherwise; this is how flags such as failLoads and any cached instances are
                    // reset.
                    field.set(null, field.getType() == boolean.class ? (Object) false : null);
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof Collection && !field.getName().equals(field.getName().toUpperCase())) {
                    ((Collection<?>) value).clear();
                }
            }
        }
    }

    public static FlashLightApplication app() {
        return (FlashLightApplication) RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("user_pref", 0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** For work on other threads (strobe, camera, Remote Config): idles until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 s in total, and runs the main looper
        // after each sleep. It returns quietly when time runs out, without failing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
