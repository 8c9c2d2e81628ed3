package bright.led.torch.flashlight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.RemoteAdConfig;

/**
 * Job 8: RemoteAdConfig.fetchRemoteConfig through the Remote Config stand-in. One fetch per test:
 * a second one within the stored minimum interval would give the cached values. Where nothing
 * must change, await runs out its time in case a wrong write comes late.
 */
public class RemoteSwitchTest extends AppTestBase {
    private static final String FLAG = "isFirebaseRemoveAds";

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void serve(String adVersionSwitch) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        String json = adVersionSwitch == null ? "{}" : "{\"ad_version_switch\": \"" + adVersionSwitch + "\"}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.url", file.toURI().toString());
    }

    /** Fetches for a restricted store with the flag at its default (on); waits for the result. */
    private static boolean fetchedFlag(String adVersionSwitch) throws Exception {
        prefs().edit().putString("userFrom", "xiaomi").commit();
        serve(adVersionSwitch);
        RemoteAdConfig.fetchRemoteConfig(activity());
        await(() -> prefs().contains(FLAG));
        assertTrue("the fetched switch was applied", prefs().contains(FLAG));
        return prefs().getBoolean(FLAG, false);
    }

    @Test
    public void restrictedStoreFetchesAndKeepsAdsOffWhenThisVersionIsReached() throws Exception {
        assertTrue("versionCode 10 >= 10 with flag 0", fetchedFlag("10,0"));
        assertFalse(RemoteAdConfig.shouldShowAds(app()));
    }

    @Test
    public void switchTurnsAdsOnWhenMinVersionIsAboveThisBuild() throws Exception {
        assertFalse(fetchedFlag("11,0"));
        assertTrue(RemoteAdConfig.shouldShowAds(app()));
    }

    @Test
    public void switchTurnsAdsOnWhenItsFlagIsNotZero() throws Exception {
        assertFalse(fetchedFlag("9,1"));
    }

    @Test
    public void aConfigWithoutTheSwitchTurnsAdsOn() throws Exception {
        assertFalse(fetchedFlag(null));
    }

    /** Another store gets the flag forced off, and then a restricted store with it off fetches nothing. */
    @Test
    public void noFetchForOtherStoresOrOnceTheFlagIsOff() throws Exception {
        serve("10,0");
        prefs().edit().putString("userFrom", "google play").putBoolean(FLAG, true).commit();
        RemoteAdConfig.fetchRemoteConfig(activity());
        assertFalse("other stores: flag forced off", prefs().getBoolean(FLAG, true));

        prefs().edit().putString("userFrom", "xiaomi").commit();
        RemoteAdConfig.fetchRemoteConfig(activity());
        SharedPreferences metadata = app().getSharedPreferences("remote_config_metadata", 0);
        await(() -> !metadata.getAll().isEmpty() || prefs().getBoolean(FLAG, false));
        assertTrue("no fetch was started", metadata.getAll().isEmpty());
        assertFalse(prefs().getBoolean(FLAG, true));
    }

    @Test
    public void failedFetchLeavesTheFlagAsItWas() throws Exception {
        prefs().edit().putString("userFrom", "xiaomi").commit();
        RemoteAdConfig.fetchRemoteConfig(activity());
        await(() -> prefs().contains(FLAG));
        assertFalse("nothing written", prefs().contains(FLAG));
        assertFalse("ads stay off (restricted default)", RemoteAdConfig.shouldShowAds(app()));
    }
}
