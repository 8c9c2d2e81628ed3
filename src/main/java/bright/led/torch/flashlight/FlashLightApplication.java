package bright.led.torch.flashlight;

import android.app.Application;
import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import app.init.SdkInitListener;
import bright.led.torch.flashlight.base.AppNativeManager;
import bright.led.torch.flashlight.base.AppOpenManager;

/**
 * Holds the app-wide state and starts the ad SDK and the two process-wide ad managers.
 */
public class FlashLightApplication extends Application {
    public static FlashLightApplication app;
    public static Context appContext;
    /**
     * Written by CameraManager, read by it and by StrobeTask on its own thread.
     */
    public static volatile boolean isFlashOn;

    public AppOpenManager appOpenManager;
    public AppNativeManager appNativeManager;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        appContext = getApplicationContext();

        MoPub.initializeSdk(this, new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build(),
                new SdkInitListener(this));

        appOpenManager = new AppOpenManager(this);
        appNativeManager = new AppNativeManager(this);
    }
}
