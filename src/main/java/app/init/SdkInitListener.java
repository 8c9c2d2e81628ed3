/*
 * A MoPub SDK initialization listener whose constructor ignores its application argument and whose
 * finish callback does nothing.
 */
package app.init;

import bright.led.torch.flashlight.FlashLightApplication;

import com.mopub.common.SdkInitializationListener;

public class SdkInitListener  implements SdkInitializationListener {


    public SdkInitListener(FlashLightApplication provideCutApplication) {
    }

    @Override
    public void onInitializationFinished() {
    }
}
