// Stand-in for the MoPub SDK (no network): only what this app calls.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    /** When true, every MoPub banner, interstitial and rewarded load fails with NO_FILL. */
    public static boolean failLoads = false;

    /** Always finishes, later on the main looper. */
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }
}
