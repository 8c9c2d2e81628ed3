// Stand-in for the Pangle (TikTok/ByteDance) ad SDK (no network): only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A full-screen video ad; showing only marks it shown (callers set no listener). */
public class TTFullScreenVideoAd {
    private boolean shown;

    TTFullScreenVideoAd() {
    }

    public void showFullScreenVideoAd(Activity activity) {
        shown = true;
    }
}
