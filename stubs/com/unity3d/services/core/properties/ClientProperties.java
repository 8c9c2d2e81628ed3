// Stand-in for the Unity Ads SDK (no network): only what this app calls.
package com.unity3d.services.core.properties;

import android.app.Activity;

/** Holds the activity last handed to UnityAds.initialize. */
public class ClientProperties {
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        ClientProperties.activity = activity;
    }
}
